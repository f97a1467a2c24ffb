// Stand-in for Minecraft's net.minecraft.entity.ai.goal.GoalSelector (not the real class).
package net.minecraft.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoalSelector {
    private final Map<Goal.Flag, PrioritizedGoal> field_220891_c = new EnumMap<>(Goal.Flag.class);
    private final Set<PrioritizedGoal> field_220892_d = new LinkedHashSet<>();

    public void func_75776_a(int priority, Goal goal) { field_220892_d.add(new PrioritizedGoal(priority, goal)); }

    public void func_75774_a() {
        List<PrioritizedGoal> goals = new ArrayList<>(field_220892_d);
        for (PrioritizedGoal goal : goals) {
            if (goal.func_220773_g() && !goal.func_75253_b()) goal.func_75251_c();
        }
        for (PrioritizedGoal goal : goals) {
            // Minecraft's selector skips goals that use a disabled flag; this stub has no such
            // check.
            if (goal.func_220773_g() || !canTakeFlags(goal) || !goal.func_75250_a()) continue;
            for (Goal.Flag flag : goal.func_220686_i()) {
                PrioritizedGoal holder = field_220891_c.get(flag);
                if (holder != null && holder != goal) holder.func_75251_c();
                field_220891_c.put(flag, goal);
            }
            goal.func_75249_e();
        }
        for (PrioritizedGoal goal : goals) {
            if (goal.func_220773_g()) goal.func_75246_d();
        }
    }

    private boolean canTakeFlags(PrioritizedGoal goal) {
        for (Goal.Flag flag : goal.func_220686_i()) {
            PrioritizedGoal holder = field_220891_c.get(flag);
            if (holder != null && holder.func_220773_g() && !holder.func_220770_a(goal)) return false;
        }
        return true;
    }
}
