/*
 * Smoke puffs. Each gets a random full-circle roll, a scale in [1.0, 1.2) and 0.75 in
 * field_82339_as, then grows slightly over its 4-tick life through getScale. The three concrete
 * classes differ only in name, giving the textures smoke1, smoke2 and smoke3.
 */
package elmetia.client.particle;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public abstract class AMTParticleSmoke extends AMTParticle
{
    /**
     * Shared per-frame tick count; with a single frame, it is also the whole lifetime.
     */
    public static final int TICKS_PER_FRAME = 4;

    public AMTParticleSmoke(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        this.field_190014_F = this.field_190015_G = (float) Math.PI * 2F * this.field_187136_p.nextFloat();
        this.particleScale = 1.0F + this.field_187136_p.nextFloat() * 0.2F;
        this.field_82339_as = 0.75F;
    }

    @Override
    protected int textureWidth() { return 96; }

    @Override
    protected int textureHeight() { return 96; }

    @Override
    protected int frameLength() { return 96; }

    @Override
    protected int totalFrameNum() { return 1; }

    @Override
    protected int ticksPerFrame() { return TICKS_PER_FRAME; }

    @Override
    public int func_189214_a(float partialTicks) { return 0xF000F0; }

    @Override
    protected float getScale(float partialTicks)
    {
        // Eases from 0.975 to 1 times particleScale. Progress p gives x = 1 - p and y = 0.975 +
        // 0.025 * (1 - x^3). At p = 0 the factor is 0.975; at p = 0.5, x^3 = 0.125, so 0.996875;
        // at p = 1 it is 1. Including partialTicks in the progress keeps the growth smooth between
        // ticks.
        float x = (this.field_70546_d + partialTicks) / this.field_70547_e;
        x = 1.0F - x;
        float y = 1.0F - x * x * x;
        final float c = 0.975F;
        y = c + (1.0F - c) * y;
        return this.particleScale * y;
    }

    @Override
    public boolean shouldRender()
    {
        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        double dx = player.func_226277_ct_() - this.field_187126_f;
        double dy = player.func_226278_cu_() - this.field_187127_g;
        double dz = player.func_226281_cx_() - this.field_187128_h;
        // When that setting is 0 and the player is within 3 blocks (squared, 9), the puff is
        // hidden. Otherwise the base rule applies: puffs attached to an entity always draw, and
        // others draw only within 32 blocks.
        if(mc.field_71474_y.field_74320_O == 0 && (dx * dx + dy * dy + dz * dz < 3.0D * 3.0D))
        {
            return false;
        }
        return super.shouldRender();
    }

    public static final class MTParticleSmoke1 extends AMTParticleSmoke
    {
        public MTParticleSmoke1(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticleSmoke2 extends AMTParticleSmoke
    {
        public MTParticleSmoke2(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }

    public static final class MTParticleSmoke3 extends AMTParticleSmoke
    {
        public MTParticleSmoke3(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
        {
            super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
        }
    }
}
