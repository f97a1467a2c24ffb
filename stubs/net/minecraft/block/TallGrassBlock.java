// Stand-in for Minecraft's net.minecraft.block.TallGrassBlock (not the real class).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;

public class TallGrassBlock extends Block implements IGrowable, IPlantable {
    public TallGrassBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, BlockState state, boolean isClient) {
        // Checks only air above, skipping Minecraft's placement-validity check.
        return world.func_180495_p(pos.func_177984_a()).func_196958_f();
    }

    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        if (func_176473_a(world, pos, state, false)) {
            Blocks.field_196804_gh.func_196390_a(world, pos, 2);
        }
    }
}
