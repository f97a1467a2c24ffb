// Stand-in for Minecraft's net.minecraft.entity.passive.WaterMobEntity (not the real class).
package net.minecraft.entity.passive;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.world.World;

public abstract class WaterMobEntity extends CreatureEntity {
    protected WaterMobEntity(World world) { super(world); }

    @Override
    public boolean func_70648_aU() { return true; }
}
