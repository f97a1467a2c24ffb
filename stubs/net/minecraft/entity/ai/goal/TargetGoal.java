// Stand-in for Minecraft's net.minecraft.entity.ai.goal.TargetGoal (not the real class).
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;

public abstract class TargetGoal extends Goal {
    protected final MobEntity field_75299_d;
    protected final boolean field_75297_f;
    private final boolean field_75303_a;
    protected LivingEntity field_188509_g;

    public TargetGoal(MobEntity mob, boolean checkSight) { this(mob, checkSight, false); }

    public TargetGoal(MobEntity mob, boolean checkSight, boolean nearbyOnly) {
        this.field_75299_d = mob;
        this.field_75297_f = checkSight;
        this.field_75303_a = nearbyOnly;
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = field_75299_d.func_70638_az();
        if (target == null) target = field_188509_g;
        if (target == null || !target.func_70089_S()) return false;
        double range = func_111175_f();
        // Minecraft's goal also drops targets on its own team and ones unseen too long; this stub
        // skips both checks, so field_75297_f is never read.
        if (field_75299_d.func_70068_e(target) > range * range) return false;
        if (target instanceof PlayerEntity && ((PlayerEntity) target).field_71075_bZ.field_75102_a) return false;
        field_75299_d.func_70624_b(target);
        return true;
    }

    protected double func_111175_f() {
        IAttributeInstance range = field_75299_d.func_110148_a(SharedMonsterAttributes.field_111265_b);
        return range == null ? 16.0 : range.func_111126_e();
    }

    @Override
    public void func_75251_c() {
        field_75299_d.func_70624_b(null);
        field_188509_g = null;
    }
}
