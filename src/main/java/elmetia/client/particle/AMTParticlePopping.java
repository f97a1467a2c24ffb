/*
 * Short single-frame particles launched in a random direction. After the base constructor places
 * them, the speed is replaced by a random vector, the roll and scale are randomised, and any
 * entity is dropped so the particle moves on its own. The three concrete classes differ only in
 * name, which selects popping1, popping2 or popping3 as the texture.
 */
package elmetia.client.particle;

import elmetia.util.MTMathUtil;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class AMTParticlePopping extends AMTParticle
{
    public AMTParticlePopping(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        // Yaw is uniform over 0 to 360 degrees and pitch lies between -60 and -90 degrees. The
        // vector is then scaled by a factor in [1.0, 1.2).
        Vec3d vec = MTMathUtil.calcVectorFromYawPitch(
                field_187136_p.nextFloat() * 360F, -60F - 30F * field_187136_p.nextFloat());
        vec = vec.func_186678_a(1.0 + 0.2 * field_187136_p.nextDouble());
        this.field_187129_i = vec.field_72450_a;
        this.field_187130_j = vec.field_72448_b;
        this.field_187131_k = vec.field_72449_c;
        this.field_70545_g = 4F;
        // Converts degrees to radians: a nextFloat of 0.75 gives -30 + 45 = 15 degrees, about
        // 0.262. Both roll fields get the same value.
        this.field_190014_F = this.field_190015_G = (-30F + 60F * field_187136_p.nextFloat()) * (float) Math.PI / 180F;
        this.particleScale = 0.4F + this.field_187136_p.nextFloat() * 0.1F;
        // The entity is cleared after the base constructor has used it for the spawn offset, so
        // baseTick takes the non-following path.
        this.entity = null;
    }

    @Override
    protected int textureWidth() { return 64; }

    @Override
    protected int textureHeight() { return 64; }

    @Override
    protected int frameLength() { return 64; }

    @Override
    protected int totalFrameNum() { return 1; }

    /**
     * With a single frame, the lifetime is 8 ticks.
     */
    @Override
    protected int ticksPerFrame() { return 8; }

    @Override
    public int func_189214_a(float partialTicks) { return 0xF000F0; }

    public static final class MTParticlePopping1 extends AMTParticlePopping
    {
        public MTParticlePopping1(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticlePopping2 extends AMTParticlePopping
    {
        public MTParticlePopping2(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticlePopping3 extends AMTParticlePopping
    {
        public MTParticlePopping3(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }
}
