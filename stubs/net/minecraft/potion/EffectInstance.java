// Stand-in for Minecraft's net.minecraft.potion.EffectInstance (not the real class).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectInstance {
    private final Effect field_188420_b;
    private int field_76460_b;
    private int field_76461_c;
    private boolean field_82724_e;
    private boolean field_188421_h;

    public EffectInstance(Effect potion, int duration) { this(potion, duration, 0); }

    public EffectInstance(Effect potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.field_188420_b = potion;
        this.field_76460_b = duration;
        this.field_76461_c = amplifier;
        this.field_82724_e = ambient;
        this.field_188421_h = showParticles;
    }

    public EffectInstance(EffectInstance other) {
        this(other.field_188420_b, other.field_76460_b, other.field_76461_c, other.field_82724_e, other.field_188421_h);
    }

    public Effect func_188419_a() { return field_188420_b; }

    public int func_76459_b() { return field_76460_b; }

    public int func_76458_c() { return field_76461_c; }

    public boolean func_82720_e() { return field_82724_e; }

    public boolean func_188418_e() { return field_188421_h; }

    /**
     * Merges without checking that both instances hold the same effect, which the game's version
     * warns about, and has no icon flag to merge.
     */
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.field_76461_c > field_76461_c) {
            field_76461_c = other.field_76461_c;
            field_76460_b = other.field_76460_b;
            changed = true;
        } else if (other.field_76461_c == field_76461_c && field_76460_b < other.field_76460_b) {
            field_76460_b = other.field_76460_b;
            changed = true;
        }
        if (other.field_82724_e != field_82724_e && (!other.field_82724_e || changed)) {
            field_82724_e = other.field_82724_e;
            changed = true;
        }
        if (other.field_188421_h != field_188421_h) {
            field_188421_h = other.field_188421_h;
            changed = true;
        }
        return changed;
    }

    public boolean func_76455_a(LivingEntity entity) {
        if (field_76460_b > 0) {
            if (field_188420_b.func_76397_a(field_76460_b, field_76461_c)) field_188420_b.func_76394_a(entity, field_76461_c);
            --field_76460_b;
        }
        return field_76460_b > 0;
    }

    @Override
    public String toString() { return field_188420_b + " x " + (field_76461_c + 1) + ", Duration: " + field_76460_b; }
}
