// Stand-in for Forge's net.minecraftforge.event.entity.player.CriticalHitEvent (not the real class).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class CriticalHitEvent extends PlayerEvent {
    private final Entity target;
    private float damageModifier;

    /**
     * vanillaCritical is ignored here; Forge exposes it via isVanillaCritical.
     */
    public CriticalHitEvent(PlayerEntity player, Entity target, float damageModifier, boolean vanillaCritical) {
        super(player);
        this.target = target;
        this.damageModifier = damageModifier;
    }

    public Entity getTarget() {
        return target;
    }

    public float getDamageModifier() {
        return damageModifier;
    }
}
