// Stand-in for Minecraft's net.minecraft.entity.passive.AnimalEntity (not the real class).
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;

public abstract class AnimalEntity extends AgeableEntity {
    private int field_70881_d;
    private UUID field_146084_br;

    protected AnimalEntity(World world) { super(world); }

    public void func_146082_f(PlayerEntity player) {
        this.field_70881_d = 600;
        if (player != null) this.field_146084_br = player.func_110124_au();
    }

    public ServerPlayerEntity func_191993_do() {
        if (field_146084_br == null) return null;
        PlayerEntity player = field_70170_p.func_217371_b(field_146084_br);
        return player instanceof ServerPlayerEntity ? (ServerPlayerEntity) player : null;
    }

    @Override
    protected void func_70626_be() {
        super.func_70626_be();
        if (func_70874_b() != 0) field_70881_d = 0;
        // The countdown runs in the AI-task update here, while Minecraft counts down in the living
        // tick and shows heart particles.
        if (field_70881_d > 0) --field_70881_d;
    }
}
