// Stand-in for Minecraft's net.minecraft.server.MinecraftServer (not the real class).
package net.minecraft.server;

import net.minecraft.server.management.PlayerList;

public class MinecraftServer {
    private final PlayerList field_71318_t = new PlayerList(this);

    public PlayerList func_184103_al() { return field_71318_t; }
}
