// Stand-in for Minecraft's net.minecraft.network.play.server.SExplosionPacket (not the real class).
package net.minecraft.network.play.server;

import java.util.List;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

// The explosion a client is told of; nothing here reads it back.
public class SExplosionPacket implements IPacket<Object> {
    /**
     * All arguments are dropped here; Minecraft keeps them to send.
     */
    public SExplosionPacket(double x, double y, double z, float strength, List<BlockPos> affectedBlocks, Vec3d motion) {
    }
}
