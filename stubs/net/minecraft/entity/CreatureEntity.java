// Stand-in for Minecraft's net.minecraft.entity.CreatureEntity (not the real class).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
    protected CreatureEntity(World world) { super(world); }
}
