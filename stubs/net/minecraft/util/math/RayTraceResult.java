// Stand-in for Minecraft's net.minecraft.util.math.RayTraceResult (not the real class).
package net.minecraft.util.math;

/**
 * Subclasses decide the hit type.
 */
public abstract class RayTraceResult {
    protected final Vec3d field_216356_a;

    protected RayTraceResult(Vec3d hitVec) {
        this.field_216356_a = hitVec;
    }

    public Vec3d func_216347_e() {
        return field_216356_a;
    }

    public abstract RayTraceResult.Type func_216346_c();

    public enum Type {
        MISS, BLOCK, ENTITY
    }
}
