// Stand-in for Minecraft's net.minecraft.entity.ai.goal.Goal (not the real class).
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    private final EnumSet<Goal.Flag> flags = EnumSet.noneOf(Goal.Flag.class);

    public abstract boolean func_75250_a();

    public boolean func_75253_b() { return func_75250_a(); }

    public boolean func_220685_C_() { return true; }

    public void func_75249_e() {
    }

    public void func_75251_c() {
    }

    public void func_75246_d() {
    }

    public void func_220684_a(EnumSet<Goal.Flag> flags) {
        this.flags.clear();
        this.flags.addAll(flags);
    }

    public EnumSet<Goal.Flag> func_220686_i() { return flags; }

    public enum Flag {
        MOVE, LOOK, JUMP, TARGET
    }
}
