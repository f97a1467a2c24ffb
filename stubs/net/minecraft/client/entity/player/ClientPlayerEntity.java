// Stand-in for Minecraft's net.minecraft.client.entity.player.ClientPlayerEntity (not the real class).
package net.minecraft.client.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.Minecraft;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

public class ClientPlayerEntity extends AbstractClientPlayerEntity {
    public MovementInput field_71158_b = new MovementInput();
    public boolean field_184844_co;

    public ClientPlayerEntity(World world, GameProfile profile) {
        super(world, profile);
    }

    @Override
    public void func_71053_j() {
        // Only clears the screen; Minecraft also tells the server the container closed.
        Minecraft.func_71410_x().func_147108_a(null);
    }

    public boolean func_184838_M() {
        return field_184844_co;
    }
}
