// Stand-in for Minecraft's net.minecraft.pathfinding.PathNavigator (not the real class).
package net.minecraft.pathfinding;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PathNavigator {
    protected final MobEntity field_75515_a;
    protected final World field_75513_b;
    public Entity targetEntity;
    public Vec3d targetPos;
    protected double field_75511_d;

    public PathNavigator(MobEntity entity, World world) {
        this.field_75515_a = entity;
        this.field_75513_b = world;
    }

    public boolean func_75492_a(double x, double y, double z, double speed) {
        this.targetEntity = null;
        this.targetPos = new Vec3d(x, y, z);
        this.field_75511_d = speed;
        return true;
    }

    public boolean func_75497_a(Entity entity, double speed) {
        this.targetEntity = entity;
        this.targetPos = null;
        this.field_75511_d = speed;
        return true;
    }

    public void func_75499_g() {
        this.targetEntity = null;
        this.targetPos = null;
    }

    public boolean func_75500_f() { return targetEntity == null && targetPos == null; }

    public double getSpeed() { return field_75511_d; }

    public void func_75501_e() {
        if (targetEntity != null && !targetEntity.func_70089_S()) func_75499_g();
        if (func_75500_f()) return;
        MobEntity mob = field_75515_a;
        double tx = targetEntity != null ? targetEntity.func_226277_ct_() : targetPos.field_72450_a;
        double tz = targetEntity != null ? targetEntity.func_226281_cx_() : targetPos.field_72449_c;
        double dx = tx - mob.func_226277_ct_(), dz = tz - mob.func_226281_cx_();
        double dist = Math.sqrt(dx * dx + dz * dz), stop = targetEntity != null ? 1.0 : 0.0;
        double step = Math.min(dist - stop, field_75511_d * mob.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
        if (step > 0.0) mob.func_70107_b(mob.func_226277_ct_() + dx / dist * step, mob.func_226278_cu_(), mob.func_226281_cx_() + dz / dist * step);
        if (targetPos != null && dist - step < 1.0E-3) func_75499_g();
    }
}
