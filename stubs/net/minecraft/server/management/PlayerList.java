// Stand-in for Minecraft's net.minecraft.server.management.PlayerList (not the real class).
package net.minecraft.server.management;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class PlayerList {
    private final MinecraftServer field_72400_f;
    /**
     * Copy-on-write, unlike the game's list, tolerating concurrent changes.
     */
    private final List<ServerPlayerEntity> field_72404_b = new CopyOnWriteArrayList<>();

    public PlayerList(MinecraftServer server) { this.field_72400_f = server; }

    public List<ServerPlayerEntity> func_181057_v() { return field_72404_b; }
}
