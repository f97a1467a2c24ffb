// Stand-in for Minecraft's net.minecraft.entity.ai.goal.PrioritizedGoal (not the real class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

/**
 * No equals or hashCode here, so two wrappers of one goal count as different, while Minecraft's
 * class compares the wrapped goal.
 */
public class PrioritizedGoal extends Goal {
    private Goal field_220774_a;
    private final int field_220775_b;
    private boolean field_220776_c;

    public PrioritizedGoal(int priority, Goal inner) {
        this.field_220775_b = priority;
        this.field_220774_a = inner;
    }

    public boolean func_220770_a(PrioritizedGoal other) { return func_220685_C_() && other.field_220775_b < field_220775_b; }

    @Override
    public boolean func_75250_a() { return field_220774_a.func_75250_a(); }

    @Override
    public boolean func_75253_b() { return field_220774_a.func_75253_b(); }

    @Override
    public boolean func_220685_C_() { return field_220774_a.func_220685_C_(); }

    @Override
    public void func_75249_e() {
        if (field_220776_c) return;
        field_220776_c = true;
        field_220774_a.func_75249_e();
    }

    @Override
    public void func_75251_c() {
        if (!field_220776_c) return;
        field_220776_c = false;
        field_220774_a.func_75251_c();
    }

    @Override
    public void func_75246_d() { field_220774_a.func_75246_d(); }

    @Override
    public void func_220684_a(EnumSet<Goal.Flag> flags) { field_220774_a.func_220684_a(flags); }

    @Override
    public EnumSet<Goal.Flag> func_220686_i() { return field_220774_a.func_220686_i(); }

    public boolean func_220773_g() { return field_220776_c; }

    public Goal func_220772_j() { return field_220774_a; }
}
