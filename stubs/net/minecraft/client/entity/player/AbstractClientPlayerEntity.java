// Stand-in for Minecraft's net.minecraft.client.entity.player.AbstractClientPlayerEntity (not the real class).
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AbstractClientPlayerEntity extends PlayerEntity {
    public AbstractClientPlayerEntity(World world, GameProfile profile) {
        super(world, profile);
    }
}
