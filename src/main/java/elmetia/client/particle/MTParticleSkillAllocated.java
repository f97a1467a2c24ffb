/*
 * Single-frame particle that lives 50 ticks at a fixed scale of 0.9 and fades out over its last 3
 * ticks. Its texture name derives to skill_allocated.
 */
package elmetia.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public final class MTParticleSkillAllocated extends AMTParticle
{
    private static final int FADE_TICKS = 3;

    public MTParticleSkillAllocated(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
    {
        super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn, entity);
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
    protected int ticksPerFrame() { return 50; }

    @Override
    public int func_189214_a(float partialTicks) { return 0xF000F0; }

    @Override
    protected float getScale(float partialTicks)
    {
        return 0.9F;
    }

    @Override
    public void renderParticle(IVertexBuilder buffer, ActiveRenderInfo activeRenderInfo, float partialTicks)
    {
        float ticks = this.field_70546_d + partialTicks;
        // Past tick 47 of 50, field_82339_as falls linearly to 0; for example, 48.5 ticks gives 1
        // - 1.5 / 3 = 0.5. It is set before super.renderParticle reads it for every vertex, and
        // Math.max keeps it from going negative.
        if(ticks > this.field_70547_e - FADE_TICKS)
        {
            this.field_82339_as = Math.max(0.0F, -(ticks - (this.field_70547_e - FADE_TICKS)) / FADE_TICKS + 1.0F);
        }
        super.renderParticle(buffer, activeRenderInfo, partialTicks);
    }
}
