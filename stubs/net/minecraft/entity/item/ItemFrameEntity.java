// Stand-in for Minecraft's net.minecraft.entity.item.ItemFrameEntity (not the real class).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class ItemFrameEntity extends Entity {
    public ItemFrameEntity(World world) {
        super(world);
        this.width = this.height = 0.5F;
    }

    @Override
    public boolean func_70067_L() { return true; }
}
