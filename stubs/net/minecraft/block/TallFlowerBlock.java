// Stand-in for Minecraft's net.minecraft.block.TallFlowerBlock (not the real class).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TallFlowerBlock extends DoublePlantBlock implements IGrowable {
    public TallFlowerBlock(Block.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_176473_a(World world, BlockPos pos, BlockState state, boolean isClient) {
        return true;
    }

    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        ItemStack stack = new ItemStack(this);
        if (!stack.func_190926_b()) {
            // Spawns at the exact centre with no drop-gamerule check, unlike Minecraft's randomly
            // offset drop.
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
        }
    }
}
