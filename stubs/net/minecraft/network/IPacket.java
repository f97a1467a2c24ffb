// Stand-in for Minecraft's net.minecraft.network.IPacket (not the real class).
package net.minecraft.network;

// Packets are handed over as objects (ServerPlayNetHandler records them); they are not serialised.
public interface IPacket<T> {
}
