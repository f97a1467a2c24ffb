// Stand-in for Forge's net.minecraftforge.client.event.InputUpdateEvent (not the real class).
package net.minecraftforge.client.event;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.MovementInput;
import net.minecraftforge.eventbus.api.Event;

public class InputUpdateEvent extends Event {
    private final PlayerEntity player;
    private final MovementInput movementInput;

    public InputUpdateEvent(PlayerEntity player, MovementInput movementInput) {
        this.player = player;
        this.movementInput = movementInput;
    }

    public PlayerEntity getPlayer() {
        return player;
    }

    public MovementInput getMovementInput() {
        return movementInput;
    }
}
