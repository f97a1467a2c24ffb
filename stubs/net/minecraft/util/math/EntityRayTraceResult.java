// Stand-in for Minecraft's net.minecraft.util.math.EntityRayTraceResult (not the real class).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

/**
 * Without a hit point, the entity's position becomes the hit vector.
 */
public class EntityRayTraceResult extends RayTraceResult {
    private final Entity entity;

    public EntityRayTraceResult(Entity entity) {
        this(entity, new Vec3d(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_()));
    }

    public EntityRayTraceResult(Entity entity, Vec3d hitVec) {
        super(hitVec);
        this.entity = entity;
    }

    public Entity func_216348_a() {
        return entity;
    }

    @Override
    public RayTraceResult.Type func_216346_c() {
        return RayTraceResult.Type.ENTITY;
    }
}
