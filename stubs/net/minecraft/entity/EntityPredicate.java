// Stand-in for Minecraft's net.minecraft.entity.EntityPredicate (not the real class).
package net.minecraft.entity;

import java.util.function.Predicate;

/**
 * Tests whether an attacker may target an entity by checking liveness, invulnerability, a custom
 * test, attack rules, teams and squared range; unlike Minecraft, the flag set by func_221014_c is
 * never read, so no line-of-sight check runs, and range has no two-block minimum.
 */
public class EntityPredicate {
    public static final EntityPredicate field_221016_a = new EntityPredicate();
    private double field_221017_b = -1.0;
    private boolean field_221018_c, field_221019_d, field_221020_e, field_221021_f;
    private boolean field_221022_g = true;
    private Predicate<LivingEntity> field_221023_h;

    public EntityPredicate func_221013_a(double distance) {
        this.field_221017_b = distance;
        return this;
    }

    public EntityPredicate func_221008_a() {
        this.field_221018_c = true;
        return this;
    }

    public EntityPredicate func_221011_b() {
        this.field_221019_d = true;
        return this;
    }

    public EntityPredicate func_221014_c() {
        this.field_221020_e = true;
        return this;
    }

    public EntityPredicate func_221009_d() {
        this.field_221021_f = true;
        return this;
    }

    public EntityPredicate func_221012_a(Predicate<LivingEntity> customPredicate) {
        this.field_221023_h = customPredicate;
        return this;
    }

    public boolean func_221015_a(LivingEntity attacker, LivingEntity target) {
        if (attacker == target || target.func_175149_v() || !target.func_70089_S()) return false;
        if (!field_221018_c && target.func_190530_aW()) return false;
        if (field_221023_h != null && !field_221023_h.test(target)) return false;
        if (attacker != null) {
            if (!field_221021_f && !attacker.func_213336_c(target)) return false;
            if (!field_221019_d && attacker.func_184191_r(target)) return false;
            if (field_221017_b > 0.0) {
                double range = field_221017_b * (field_221022_g ? target.func_213340_A(attacker) : 1.0);
                if (attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) > range * range) return false;
            }
        }
        return true;
    }
}
