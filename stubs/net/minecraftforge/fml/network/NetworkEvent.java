// Stand-in for Forge's net.minecraftforge.fml.network.NetworkEvent (not the real class).
package net.minecraftforge.fml.network;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayerEntity sender;

        public Context(NetworkDirection direction, ServerPlayerEntity sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public ServerPlayerEntity getSender() {
            return sender;
        }

        /**
         * Ignored here; Forge records it so the packet counts as handled.
         */
        public void setPacketHandled(boolean handled) {
        }
    }
}
