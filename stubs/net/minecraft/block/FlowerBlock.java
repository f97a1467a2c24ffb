// Stand-in for Minecraft's net.minecraft.block.FlowerBlock (not the real class).
package net.minecraft.block;

import net.minecraftforge.common.IPlantable;

public class FlowerBlock extends Block implements IPlantable {
    public FlowerBlock(Block.Properties properties) {
        super(properties);
    }
}
