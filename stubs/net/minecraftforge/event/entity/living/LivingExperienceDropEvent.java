// Stand-in for Forge's net.minecraftforge.event.entity.living.LivingExperienceDropEvent (not the real class).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class LivingExperienceDropEvent extends LivingEvent {
    private final PlayerEntity attackingPlayer;
    private int droppedExperience;

    public LivingExperienceDropEvent(LivingEntity entity, PlayerEntity attackingPlayer, int originalExperience) {
        super(entity);
        this.attackingPlayer = attackingPlayer;
        this.droppedExperience = originalExperience;
    }

    public PlayerEntity getAttackingPlayer() {
        return attackingPlayer;
    }

    /**
     * This lacks Forge's setDroppedExperience, so it always returns the original amount.
     */
    public int getDroppedExperience() {
        return droppedExperience;
    }
}
