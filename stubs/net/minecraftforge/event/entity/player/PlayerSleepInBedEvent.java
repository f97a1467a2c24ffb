// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerSleepInBedEvent (not the real class).
package net.minecraftforge.event.entity.player;

import java.util.Optional;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;

public class PlayerSleepInBedEvent extends PlayerEvent {
    private final Optional<BlockPos> pos;
    private PlayerEntity.SleepResult result;

    public PlayerSleepInBedEvent(PlayerEntity player, Optional<BlockPos> pos) {
        super(player);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos.orElse(null);
    }

    public PlayerEntity.SleepResult getResultStatus() {
        return result;
    }

    public void setResult(PlayerEntity.SleepResult result) {
        this.result = result;
    }
}
