// Stand-in for Minecraft's net.minecraft.network.play.server.SEntityVelocityPacket (not the real class).
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

// The motion a client is told of; nothing here reads it back.
public class SEntityVelocityPacket implements IPacket<Object> {
    /**
     * The entity is ignored here; Minecraft records its id and motion.
     */
    public SEntityVelocityPacket(Entity entity) {
    }
}
