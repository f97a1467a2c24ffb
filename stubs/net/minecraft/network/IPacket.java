// Stand-in for Minecraft's net.minecraft.network.IPacket (not the real class).
package net.minecraft.network;

import java.io.IOException;

public interface IPacket<T> {
    void func_148837_a(PacketBuffer buf) throws IOException;

    void func_148840_b(PacketBuffer buf) throws IOException;
}
