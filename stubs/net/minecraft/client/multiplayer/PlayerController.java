// Stand-in for Minecraft's net.minecraft.client.multiplayer.PlayerController (not the real class).
package net.minecraft.client.multiplayer;

import java.util.function.BiConsumer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;

public class PlayerController {
    public static BiConsumer<PlayerEntity, Entity> attackHandler;
    private final Minecraft mc;
    public boolean creative;

    public PlayerController(Minecraft mc) {
        this.mc = mc;
    }

    public float func_78757_d() {
        // With no player this gives 5 (4.5 outside creative) instead of failing, while Minecraft
        // reads the reach attribute of the player directly.
        IAttributeInstance reach = mc.field_71439_g == null ? null : mc.field_71439_g.func_110148_a(PlayerEntity.REACH_DISTANCE);
        float value = reach == null ? 5.0F : (float)reach.func_111126_e();
        return creative ? value : value - 0.5F;
    }

    public boolean func_78749_i() {
        return creative;
    }

    public void func_78764_a(PlayerEntity player, Entity target) {
        // Only the static hook runs here, whereas Minecraft also sends an attack packet and makes
        // the player attack.
        if (attackHandler != null) {
            attackHandler.accept(player, target);
        }
    }
}
