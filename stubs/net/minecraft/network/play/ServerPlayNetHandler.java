// Stand-in for Minecraft's net.minecraft.network.play.ServerPlayNetHandler (not the real class).
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetHandler {
    private final MinecraftServer field_147367_d;
    public final ServerPlayerEntity field_147369_b;
    public final List<IPacket<?>> packets = Collections.synchronizedList(new ArrayList<>());

    public ServerPlayNetHandler(MinecraftServer server, ServerPlayerEntity player) {
        this.field_147367_d = server;
        this.field_147369_b = player;
    }

    /**
     * Only stores the packet in packets instead of sending it to the client.
     */
    public void func_147359_a(IPacket<?> packet) { packets.add(packet); }
}
