// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingFallEvent (not the real class).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;

public class LivingFallEvent extends LivingEvent {
    private float distance;
    private float damageMultiplier;

    public LivingFallEvent(LivingEntity entity, float distance, float damageMultiplier) {
        super(entity);
        this.distance = distance;
        this.damageMultiplier = damageMultiplier;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    /**
     * There is no setter here, unlike Forge's setDamageMultiplier, so onLivingFall returns the
     * multiplier unchanged.
     */
    public float getDamageMultiplier() {
        return damageMultiplier;
    }
}
