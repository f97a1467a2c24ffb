/*
 * Base for particles drawn from a sprite sheet of square frames. The constructor derives a texture
 * path from the concrete class name, asks the subclass for sheet and frame sizes, and precomputes
 * the frame grid and a lifetime of ticksPerFrame times totalFrameNum. Each tick, baseTick picks
 * the current frame and then either shifts the particle along with an attached entity or falls
 * back to the superclass update. The inherited render method is an empty final override, so
 * drawing happens only in renderParticle, which maps frameIndex to UVs and emits one camera-facing
 * quad. shouldRender decides by distance whether to draw.
 */
package elmetia.client.particle;

import com.google.common.base.CaseFormat;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.particle.IParticleRenderType;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.Quaternion;
import net.minecraft.client.renderer.Vector3f;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class AMTParticle extends Particle
{
    public final ResourceLocation resourceLocation;
    /**
     * The starting scale lies in [0.1, 0.2) because nextFloat returns a value in [0, 1). The
     * popping and smoke subclasses overwrite it, and an overridden getScale may ignore it.
     */
    protected float particleScale = 0.1F * (field_187136_p.nextFloat() + 1.0F);
    private int frameIndex = 0;
    private final int ticksPerFrame;
    private final int totalFrameNum;
    private final int frameSize;
    private final int framesPerRow;
    private final int framesPerColumn;
    private final int gridWidth;
    private final int gridHeight;
    private final float frameWidthU;
    private final float frameHeightV;
    public Entity entity;
    private double prevEntityPosX;
    private double prevEntityPosY;
    private double prevEntityPosZ;

    public AMTParticle(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn, Entity entity)
    {
        // With an entity, the three coordinates are offsets added to the entity's func_226277_ct_,
        // func_226278_cu_ and func_226281_cx_ values. With null, they are absolute coordinates.
        super(worldIn,
                entity == null ? xCoordIn : entity.func_226277_ct_() + xCoordIn,
                entity == null ? yCoordIn : entity.func_226278_cu_() + yCoordIn,
                entity == null ? zCoordIn : entity.func_226281_cx_() + zCoordIn,
                xSpeedIn, ySpeedIn, zSpeedIn);
        // The speeds are stored again after super, so they are exactly the arguments whatever the
        // superclass constructor did with them.
        this.field_187129_i = xSpeedIn;
        this.field_187130_j = ySpeedIn;
        this.field_187131_k = zSpeedIn;
        this.entity = entity;
        // Seeding the previous entity coordinates with the current ones makes the first
        // followEntity delta zero if the entity has not moved.
        if(entity != null)
        {
            this.prevEntityPosX = entity.func_226277_ct_();
            this.prevEntityPosY = entity.func_226278_cu_();
            this.prevEntityPosZ = entity.func_226281_cx_();
        }

        // Takes the text after the first "MTParticle" in the simple class name and converts it
        // from UpperCamel to lower_underscore. For example, MTParticleSkillAllocated gives
        // skill_allocated and MTParticlePopping2 gives popping2. A class name without that marker
        // makes index 1 out of bounds.
        String name = CaseFormat.UPPER_CAMEL.to(CaseFormat.LOWER_UNDERSCORE, this.getClass().getSimpleName().split("MTParticle", 2)[1]);
        this.resourceLocation = new ResourceLocation("elmetia", String.format("textures/particle/%s.png", name));

        // The subclass size methods run before any subclass field is initialised, so they must
        // return values that do not depend on subclass state. Example: a 256 by 128 sheet with
        // 64-pixel frames gives 4 frames per row, 2 per column, a 256 by 128 grid and frame UV
        // sizes of 0.25 by 0.5. A zero frameLength throws on the integer division.
        this.frameSize = this.frameLength();
        this.framesPerRow = this.textureWidth() / this.frameSize;
        this.framesPerColumn = this.textureHeight() / this.frameSize;
        this.gridWidth = this.framesPerRow * this.frameSize;
        this.gridHeight = this.framesPerColumn * this.frameSize;
        this.frameWidthU = (float) this.frameSize / this.gridWidth;
        this.frameHeightV = (float) this.frameSize / this.gridHeight;
        this.totalFrameNum = this.totalFrameNum();
        this.ticksPerFrame = this.ticksPerFrame();
        // Lifetime in ticks; for example, 4 ticks per frame times 1 frame gives 4.
        this.field_70547_e = this.ticksPerFrame * this.totalFrameNum;
    }

    @Override
    public final void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo activeRenderInfo, float partialTicks) { }

    @Override
    public final IParticleRenderType func_217558_b()
    {
        return null;
    }

    private final void followEntity()
    {
        // The current coordinates are copied into the previous ones before moving, so
        // renderParticle can blend between the two.
        this.field_187123_c = this.field_187126_f;
        this.field_187124_d = this.field_187127_g;
        this.field_187125_e = this.field_187128_h;
        // Age is compared before it is incremented. Once it reaches the lifetime, or the entity
        // check fails, func_187112_i is called, yet the position update below still runs in that
        // same tick.
        if(this.field_70546_d++ >= this.field_70547_e || !this.entity.func_70089_S())
        {
            this.func_187112_i();
        }
        // Moving by the entity's displacement since the last call keeps the particle's offset from
        // the entity constant.
        double dx = this.entity.func_226277_ct_() - this.prevEntityPosX;
        double dy = this.entity.func_226278_cu_() - this.prevEntityPosY;
        double dz = this.entity.func_226281_cx_() - this.prevEntityPosZ;
        this.func_187109_b(this.field_187126_f + dx, this.field_187127_g + dy, this.field_187128_h + dz);
        this.prevEntityPosX = this.entity.func_226277_ct_();
        this.prevEntityPosY = this.entity.func_226278_cu_();
        this.prevEntityPosZ = this.entity.func_226281_cx_();
    }

    public final void baseTick()
    {
        // The frame changes only on ticks that are multiples of ticksPerFrame. For example, with 4
        // ticks per frame and 3 frames, age 8 gives 8 / 4 % 3 = 2. A zero ticksPerFrame throws.
        if(this.field_70546_d % this.ticksPerFrame == 0)
        {
            this.frameIndex = this.field_70546_d / this.ticksPerFrame % this.totalFrameNum;
        }
        if(this.entity != null)
        {
            this.followEntity();
        }
        else
        {
            this.func_189213_a();
        }
    }

    protected abstract int textureWidth();

    protected abstract int textureHeight();

    protected abstract int frameLength();

    protected abstract int totalFrameNum();

    protected abstract int ticksPerFrame();

    protected float getScale(float partialTicks)
    {
        return this.particleScale;
    }

    protected double getRenderDistanceSq()
    {
        // Kept squared so it compares directly with the squared distance in shouldRender without a
        // square root; 32 blocks gives 1024.
        return 32D * 32D;
    }

    public boolean shouldRender()
    {
        // Particles attached to an entity skip the distance check entirely.
        if(this.entity != null)
        {
            return true;
        }
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        double dx = player.func_226277_ct_() - this.field_187126_f;
        double dy = player.func_226278_cu_() - this.field_187127_g;
        double dz = player.func_226281_cx_() - this.field_187128_h;
        double distSq = dx * dx + dy * dy + dz * dz;
        return distSq <= this.getRenderDistanceSq();
    }

    public void renderParticle(IVertexBuilder buffer, ActiveRenderInfo activeRenderInfo, float partialTicks)
    {
        int uIndex = this.frameIndex;
        int vIndex = 0;
        // Converts the linear frame index into a column and a row by subtracting whole rows.
        // Example with 4 frames of 64 pixels per row (grid 256) and frameIndex 6: 7 * 64 = 448 >
        // 256, so the column becomes 2 and the row 1. Then 3 * 64 = 192 fits and the loop stops.
        while((uIndex + 1) * this.frameSize > this.gridWidth)
        {
            uIndex -= this.framesPerRow;
            vIndex++;
        }
        float minU = uIndex * this.frameWidthU;
        float maxU = minU + this.frameWidthU;
        float minV = vIndex * this.frameHeightV;
        float maxV = minV + this.frameHeightV;
        float scale = this.getScale(partialTicks);

        Vec3d vec3d = activeRenderInfo.func_216785_c();
        // The position relative to the camera is computed from the previous and current
        // coordinates with partialTicks, so movement looks smooth between ticks.
        float offsetX = (float) (MathHelper.func_219803_d(partialTicks, this.field_187123_c, this.field_187126_f) - vec3d.func_82615_a());
        float offsetY = (float) (MathHelper.func_219803_d(partialTicks, this.field_187124_d, this.field_187127_g) - vec3d.func_82617_b());
        float offsetZ = (float) (MathHelper.func_219803_d(partialTicks, this.field_187125_e, this.field_187128_h) - vec3d.func_82616_c());
        Quaternion quaternion;
        // With a zero roll, the camera's quaternion is used as it is. Otherwise a new Quaternion
        // is built from it to receive the extra roll, rather than rotating the camera's own
        // object.
        if(this.field_190014_F == 0.0F)
        {
            quaternion = activeRenderInfo.func_227995_f_();
        }
        else
        {
            quaternion = new Quaternion(activeRenderInfo.func_227995_f_());
            float angle = MathHelper.func_219799_g(partialTicks, this.field_190015_G, this.field_190014_F);
            quaternion.func_195890_a(Vector3f.field_229183_f_.func_229193_c_(angle));
        }
        Vector3f probe = new Vector3f(-1.0F, -1.0F, 0.0F);
        probe.func_214905_a(quaternion);
        Vector3f[] corners = {
                new Vector3f(-1.0F, -1.0F, 0.0F),
                new Vector3f(-1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, 1.0F, 0.0F),
                new Vector3f(1.0F, -1.0F, 0.0F)
        };
        // Each unit-square corner is rotated to face the camera, then scaled, then moved to the
        // offset. Translating before rotating would swing the quad around the camera instead.
        for(int i = 0; i < 4; i++)
        {
            Vector3f corner = corners[i];
            corner.func_214905_a(quaternion);
            corner.func_195898_a(scale);
            corner.func_195904_b(offsetX, offsetY, offsetZ);
        }
        int brightness = this.func_189214_a(partialTicks);
        // Vertices run from corner (-1,-1) with maxU,maxV round to (1,-1) with minU,maxV, so the
        // frame's u axis runs opposite to the quad's x axis.
        buffer
                .func_225582_a_(corners[0].func_195899_a(), corners[0].func_195900_b(), corners[0].func_195902_c())
                .func_225583_a_(maxU, maxV)
                .func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as)
                .func_227886_a_(brightness).func_181675_d();
        buffer
                .func_225582_a_(corners[1].func_195899_a(), corners[1].func_195900_b(), corners[1].func_195902_c())
                .func_225583_a_(maxU, minV)
                .func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as)
                .func_227886_a_(brightness).func_181675_d();
        buffer
                .func_225582_a_(corners[2].func_195899_a(), corners[2].func_195900_b(), corners[2].func_195902_c())
                .func_225583_a_(minU, minV)
                .func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as)
                .func_227886_a_(brightness).func_181675_d();
        buffer
                .func_225582_a_(corners[3].func_195899_a(), corners[3].func_195900_b(), corners[3].func_195902_c())
                .func_225583_a_(minU, maxV)
                .func_227885_a_(this.field_70552_h, this.field_70553_i, this.field_70551_j, this.field_82339_as)
                .func_227886_a_(brightness).func_181675_d();
    }
}
