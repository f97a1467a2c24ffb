// Stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent (not the real class).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;

public class PlayerInteractEvent extends PlayerEvent {
    private final BlockPos pos;

    /**
     * hand and face are dropped here; Forge keeps them for getHand and getFace.
     */
    public PlayerInteractEvent(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        super(player);
        this.pos = pos;
    }

    public BlockPos getPos() {
        return pos;
    }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand, target.func_180425_c(), null);
            this.target = target;
        }

        public Entity getTarget() {
            return target;
        }
    }
}
