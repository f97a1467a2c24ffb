// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerXpEvent (not the real class).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.PlayerEntity;

public class PlayerXpEvent extends PlayerEvent {
    public PlayerXpEvent(PlayerEntity player) {
        super(player);
    }

    public static class PickupXp extends PlayerXpEvent {
        private final ExperienceOrbEntity orb;

        public PickupXp(PlayerEntity player, ExperienceOrbEntity orb) {
            super(player);
            this.orb = orb;
        }

        public ExperienceOrbEntity getOrb() {
            return orb;
        }
    }
}
