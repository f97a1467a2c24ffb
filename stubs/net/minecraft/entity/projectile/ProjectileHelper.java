// Stand-in for Minecraft's net.minecraft.entity.projectile.ProjectileHelper (not the real class).
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.Vec3d;

public final class ProjectileHelper {
    private ProjectileHelper() {
    }

    public static EntityRayTraceResult func_221273_a(Entity shooter, Vec3d start, Vec3d end, AxisAlignedBB box, Predicate<Entity> filter, double distanceSq) {
        double best = distanceSq;
        Entity hit = null;
        Vec3d hitVec = null;
        for (Entity e : shooter.field_70170_p.func_175647_a(Entity.class, box, x -> x != shooter && filter.test(x))) {
            // Unlike Minecraft, boxes are not grown by collision border, and entities sharing the
            // shooter's vehicle get no special case.
            AxisAlignedBB bb = e.func_174813_aQ();
            Optional<Vec3d> point = bb.func_216365_b(start, end);
            if (bb.func_72318_a(start)) {
                if (best >= 0.0) {
                    hit = e;
                    hitVec = point.orElse(start);
                    best = 0.0;
                }
            } else if (point.isPresent()) {
                double d = start.func_72436_e(point.get());
                if (d < best || best == 0.0) {
                    hit = e;
                    hitVec = point.get();
                    best = d;
                }
            }
        }
        return hit == null ? null : new EntityRayTraceResult(hit, hitVec);
    }
}
