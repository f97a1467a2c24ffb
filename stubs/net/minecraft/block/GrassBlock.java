// Stand-in for Minecraft's net.minecraft.block.GrassBlock (not the real class).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class GrassBlock extends Block implements IGrowable {
    public GrassBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, BlockState state, boolean isClient) {
        return world.func_180495_p(pos.func_177984_a()).func_196958_f();
    }

    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        // Places one grass tuft directly above, unlike Minecraft, which scatters plants randomly
        // nearby.
        if (func_176473_a(world, pos, state, false)) {
            world.func_180501_a(pos.func_177984_a(), Blocks.field_150349_c.func_176223_P(), 3);
        }
    }
}
