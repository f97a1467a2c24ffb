// Stand-in for Minecraft's net.minecraft.util.math.BlockRayTraceResult (not the real class).
package net.minecraft.util.math;

import net.minecraft.util.Direction;

/**
 * The inside argument is dropped here, whereas Minecraft stores it; a miss comes only from the
 * static factory.
 */
public class BlockRayTraceResult extends RayTraceResult {
    private final Direction face;
    private final BlockPos pos;
    private final boolean miss;

    public BlockRayTraceResult(Vec3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this(false, hitVec, face, pos);
    }

    private BlockRayTraceResult(boolean miss, Vec3d hitVec, Direction face, BlockPos pos) {
        super(hitVec);
        this.miss = miss;
        this.face = face;
        this.pos = pos;
    }

    public static BlockRayTraceResult func_216352_a(Vec3d hitVec, Direction face, BlockPos pos) {
        return new BlockRayTraceResult(true, hitVec, face, pos);
    }

    @Override
    public RayTraceResult.Type func_216346_c() {
        return miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
    }
}
