// Stand-in for Minecraft's net.minecraft.entity.item.ArmorStandEntity (not the real class).
package net.minecraft.entity.item;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class ArmorStandEntity extends LivingEntity {
    /**
     * Never set here, so always false.
     */
    private boolean marker;

    public ArmorStandEntity(World world) {
        super(world);
        this.width = 0.5F;
        this.height = 1.975F;
    }

    public boolean func_181026_s() { return marker; }

    @Override
    public boolean func_70067_L() { return super.func_70067_L() && !marker; }
}
