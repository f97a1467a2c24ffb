// Stand-in for Minecraft's net.minecraft.entity.ai.goal.NearestAttackableTargetGoal (not the real class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;
import java.util.function.Predicate;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.AxisAlignedBB;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
    protected final Class<T> field_75307_b;
    protected final int field_75308_c;
    protected LivingEntity field_75309_a;
    protected EntityPredicate field_220779_d;

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, boolean checkSight) {
        this(mob, targetClass, 10, checkSight, false, null);
    }

    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int targetChance, boolean checkSight, boolean nearbyOnly, Predicate<LivingEntity> targetPredicate) {
        super(mob, checkSight, nearbyOnly);
        this.field_75307_b = targetClass;
        this.field_75308_c = targetChance;
        func_220684_a(EnumSet.of(Goal.Flag.TARGET));
        this.field_220779_d = new EntityPredicate().func_221013_a(func_111175_f()).func_221012_a(targetPredicate);
    }

    @Override
    public boolean func_75250_a() {
        if (field_75308_c > 0 && field_75299_d.func_70681_au().nextInt(field_75308_c) != 0) return false;
        func_220778_g();
        return field_75309_a != null;
    }

    protected AxisAlignedBB func_188511_a(double distance) { return field_75299_d.func_174813_aQ().func_72314_b(distance, 4.0, distance); }

    protected void func_220778_g() {
        MobEntity owner = field_75299_d;
        double x = owner.func_226277_ct_(), y = owner.func_226278_cu_() + owner.func_70047_e(), z = owner.func_226281_cx_();
        if (field_75307_b == PlayerEntity.class || field_75307_b == ServerPlayerEntity.class) {
            field_75309_a = owner.field_70170_p.func_217372_a(field_220779_d, owner, x, y, z);
            return;
        }
        field_75309_a = null;
        double best = Double.MAX_VALUE;
        for (T candidate : owner.field_70170_p.func_175647_a(field_75307_b, func_188511_a(func_111175_f()), e -> field_220779_d.func_221015_a(owner, e))) {
            double d = candidate.func_70092_e(x, y, z);
            if (d < best) {
                best = d;
                field_75309_a = candidate;
            }
        }
    }

    @Override
    public void func_75249_e() {
        field_75299_d.func_70624_b(field_75309_a);
        super.func_75249_e();
    }
}
