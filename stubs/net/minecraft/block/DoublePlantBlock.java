// Stand-in for Minecraft's net.minecraft.block.DoublePlantBlock (not the real class).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class DoublePlantBlock extends Block implements IPlantable {
    private final BlockState upperHalf = new BlockState(this);

    public DoublePlantBlock(Block.Properties properties) {
        super(properties);
    }

    public void func_196390_a(World world, BlockPos pos, int flags) {
        world.func_180501_a(pos, func_176223_P(), flags);
        // Upper half: a property-less state, not Minecraft's half property.
        world.func_180501_a(pos.func_177984_a(), upperHalf, flags);
    }
}
