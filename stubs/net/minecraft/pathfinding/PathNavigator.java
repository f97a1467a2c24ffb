// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigator (not the real class).
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.world.World;

public class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    public Entity targetEntity;
    protected double field_75511_d;

    public PathNavigator(MobEntity entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    /**
     * Always succeeds with no path computed, unlike the game's navigator.
     */
    public boolean func_75497_a(Entity entity, double speed) {
        this.targetEntity = entity;
        this.field_75511_d = speed;
        return true;
    }

    public void func_75499_g() {
        this.targetEntity = null;
    }

    public boolean func_75500_f() { return targetEntity == null; }

    /**
     * Steps straight at the target, ignoring terrain, and halts one block short.
     */
    public void func_75501_e() {
        if (targetEntity != null && !targetEntity.func_70089_S()) func_75499_g();
        if (func_75500_f()) return;
        MobEntity mob = field_75515_a;
        double dx = targetEntity.func_226277_ct_() - mob.func_226277_ct_(), dz = targetEntity.func_226281_cx_() - mob.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz);
        double step = Math.min(dist - 1.0, field_75511_d * mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        if (step > 0.0) mob.func_70107_b(mob.func_226277_ct_() + dx / dist * step, mob.func_226278_cu_(), mob.func_226281_cx_() + dz / dist * step);
    }
}
