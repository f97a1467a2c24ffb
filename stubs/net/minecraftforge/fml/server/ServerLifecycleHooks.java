// Stand-in for Forge's net.minecraftforge.fml.server.ServerLifecycleHooks (not the real class).
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static volatile MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /**
     * Unlike Forge, only this setter sets it.
     */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
