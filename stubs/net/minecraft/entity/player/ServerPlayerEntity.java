// Stand-in for Minecraft's net.minecraft.entity.player.ServerPlayerEntity (not the real class).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;
    public ServerPlayNetHandler field_71135_a;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, GameProfile profile) {
        super(world, profile);
        this.field_71133_b = server;
        // Built here, while in Minecraft the server's player list attaches the net handler at
        // login.
        this.field_71135_a = new ServerPlayNetHandler(server, this);
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }
}
