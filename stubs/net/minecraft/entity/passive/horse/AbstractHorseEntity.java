// Stand-in for Minecraft's net.minecraft.entity.passive.horse.AbstractHorseEntity (not the real class).
package net.minecraft.entity.passive.horse;

import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.world.World;

public abstract class AbstractHorseEntity extends AnimalEntity {
    private boolean tame;

    protected AbstractHorseEntity(World world) { super(world); }

    /**
     * Always false, since this stub never sets tame, unlike Minecraft's saved flag.
     */
    public boolean func_110248_bS() { return tame; }
}
