// Stand-in for Minecraft's net.minecraft.entity.ai.goal.MeleeAttackGoal (not the real class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

public class MeleeAttackGoal extends Goal {
    protected final CreatureEntity field_75441_b;
    protected int field_75439_d;
    private final double field_75440_e;
    /**
     * Never read in this stub, while Minecraft's goal uses it to keep chasing a target it has no
     * path to.
     */
    private final boolean field_75437_f;

    public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
        this.field_75441_b = creature;
        this.field_75440_e = speed;
        this.field_75437_f = useLongMemory;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = field_75441_b.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null || !target.func_70089_S()) return false;
        return !(target instanceof PlayerEntity) || !((PlayerEntity) target).field_71075_bZ.field_75102_a;
    }

    @Override
    public void func_75249_e() {
        field_75441_b.func_70661_as().func_75497_a(field_75441_b.func_70638_az(), field_75440_e);
    }

    @Override
    public void func_75251_c() { field_75441_b.func_70661_as().func_75499_g(); }

    @Override
    public void func_75246_d() {
        LivingEntity target = field_75441_b.func_70638_az();
        if (target == null) return;
        field_75441_b.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        field_75441_b.func_70661_as().func_75497_a(target, field_75440_e);
        field_75439_d = Math.max(field_75439_d - 1, 0);
        func_190102_a(target, field_75441_b.func_70068_e(target));
    }

    protected void func_190102_a(LivingEntity enemy, double distanceSq) {
        if (distanceSq <= func_179512_a(enemy) && field_75439_d <= 0) {
            field_75439_d = 20;
            // Minecraft's goal swings the arm before the hit; this stub does not.
            field_75441_b.func_70652_k(enemy);
        }
    }

    protected double func_179512_a(LivingEntity target) {
        float w = field_75441_b.func_213311_cf();
        return w * 2.0F * w * 2.0F + target.func_213311_cf();
    }
}
