// Stand-in for Forge's net.minecraftforge.event.entity.living.BabyEntitySpawnEvent (not the real class).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.MobEntity;

/**
 * Forge's version extends Event directly; here parentA also serves as the living entity.
 */
public class BabyEntitySpawnEvent extends LivingEvent {
    private final MobEntity parentA;
    private final MobEntity parentB;
    private final AgeableEntity child;

    public BabyEntitySpawnEvent(MobEntity parentA, MobEntity parentB, AgeableEntity child) {
        super(parentA);
        this.parentA = parentA;
        this.parentB = parentB;
        this.child = child;
    }

    public MobEntity getParentA() {
        return parentA;
    }

    public MobEntity getParentB() {
        return parentB;
    }

    public AgeableEntity getChild() {
        return child;
    }
}
