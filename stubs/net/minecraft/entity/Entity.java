// Stand-in for Minecraft's net.minecraft.entity.Entity (not the real class).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tags.FluidTags;
import net.minecraft.tags.Tag;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;

public class Entity {
    private static final AtomicInteger field_213331_b = new AtomicInteger();
    private int field_145783_c;
    protected UUID field_96093_i;
    public World field_70170_p;
    public DimensionType field_71093_bK;
    protected final Random field_70146_Z = new Random();
    private double field_70165_t, field_70163_u, field_70161_v;
    private Vec3d field_213327_at = Vec3d.field_186680_a;
    public float field_70177_z, field_70125_A;
    public boolean field_70122_E, field_70133_I, field_70160_al, field_70128_L;
    public float field_70140_Q, field_70141_P, field_70143_R;
    public float field_70138_W = 0.6F;
    public int field_70173_aa;
    public int field_70172_ad;
    private int field_190534_ay = -1;
    private int air = 300;
    private boolean field_83001_bt, sprinting, sneaking;
    protected float width = 0.6F, height = 1.8F, eyeHeight = 1.53F;
    private final List<Entity> field_184244_h = new ArrayList<>();
    private Entity field_184239_as;
    private CompoundNBT persistentData;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_145783_c = field_213331_b.incrementAndGet();
        this.field_96093_i = UUID.randomUUID();
        this.field_71093_bK = world != null ? world.field_73011_w.func_186058_p() : DimensionType.field_223227_a_;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public int func_145782_y() { return field_145783_c; }

    public void func_145769_d(int id) { this.field_145783_c = id; }

    public UUID func_110124_au() { return field_96093_i; }

    public void func_184221_a(UUID id) { this.field_96093_i = id; }

    public Random func_70681_au() { return field_70146_Z; }

    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }

    /**
     * This gives the class's simple name, whereas Minecraft uses the custom name or the type's
     * translated name.
     */
    public ITextComponent func_200200_C_() { return new StringTextComponent(getClass().getSimpleName()); }

    public ITextComponent func_145748_c_() { return func_200200_C_(); }

    public void func_70071_h_() {
        ++field_70173_aa;
        if (field_70170_p.field_72995_K) return;
        if (func_70090_H()) func_70066_B();
        // Lava and burning damage here skip the fire immunity check that Minecraft makes first.
        if (func_180799_ab()) {
            func_70015_d(15);
            func_70097_a(DamageSource.field_76371_c, 4.0F);
            field_70143_R *= 0.5F;
        }
        if (field_190534_ay > 0) {
            if (field_190534_ay % 20 == 0) func_70097_a(DamageSource.field_76370_b, 1.0F);
            --field_190534_ay;
        }
    }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70089_S() { return !field_70128_L; }

    public boolean func_70097_a(DamageSource source, float amount) {
        if (!func_180431_b(source)) field_70133_I = true;
        return false;
    }

    /**
     * Damage from creative players is not exempted here, unlike in Minecraft's check.
     */
    public boolean func_180431_b(DamageSource source) { return field_83001_bt && source != DamageSource.field_76380_i; }

    public boolean func_190530_aW() { return field_83001_bt; }

    public void func_184224_h(boolean invulnerable) { this.field_83001_bt = invulnerable; }

    public boolean func_180427_aV() { return false; }

    public boolean func_70075_an() { return true; }

    public boolean func_85031_j(Entity attacker) { return false; }

    public boolean func_70067_L() { return false; }

    public boolean func_175149_v() { return false; }

    public boolean func_184838_M() { return false; }

    public boolean func_70028_i(Entity other) { return this == other; }

    // position, size, rotation
    public double func_226277_ct_() { return field_70165_t; }

    public double func_226278_cu_() { return field_70163_u; }

    public double func_226281_cx_() { return field_70161_v; }

    public void func_70107_b(double x, double y, double z) {
        this.field_70165_t = x;
        this.field_70163_u = y;
        this.field_70161_v = z;
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        this.field_70177_z = yaw;
        this.field_70125_A = pitch;
    }

    public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u, field_70161_v); }

    public float func_213311_cf() { return width; }

    public float func_213302_cg() { return height; }

    public float func_70047_e() { return eyeHeight; }

    public AxisAlignedBB func_174813_aQ() {
        double w = width / 2.0;
        return new AxisAlignedBB(field_70165_t - w, field_70163_u, field_70161_v - w, field_70165_t + w, field_70163_u + height, field_70161_v + w);
    }

    public Vec3d func_174824_e(float partialTicks) { return new Vec3d(field_70165_t, field_70163_u + eyeHeight, field_70161_v); }

    public Vec3d func_70676_i(float partialTicks) { return Vec3d.func_189986_a(field_70125_A, field_70177_z); }

    public RayTraceResult func_213324_a(double distance, float partialTicks, boolean fluids) {
        Vec3d eye = func_174824_e(partialTicks), look = func_70676_i(partialTicks);
        // The trace steps 0.05 blocks along the look and stops at the first non-air block,
        // ignoring the fluids flag and partial ticks, whereas Minecraft ray-traces against block
        // shapes.
        for (double d = 0; d <= distance; d += 0.05) {
            Vec3d p = eye.func_72441_c(look.field_72450_a * d, look.field_72448_b * d, look.field_72449_c * d);
            BlockPos pos = new BlockPos(p);
            if (!field_70170_p.func_180495_p(pos).func_196958_f()) {
                return new BlockRayTraceResult(p, Direction.func_210769_a(-look.field_72450_a, -look.field_72448_b, -look.field_72449_c), pos, false);
            }
        }
        Vec3d end = eye.func_72441_c(look.field_72450_a * distance, look.field_72448_b * distance, look.field_72449_c * distance);
        return BlockRayTraceResult.func_216352_a(end, Direction.func_210769_a(look.field_72450_a, look.field_72448_b, look.field_72449_c), new BlockPos(end));
    }

    public double func_70092_e(double x, double y, double z) {
        double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double func_70068_e(Entity other) { return func_70092_e(other.field_70165_t, other.field_70163_u, other.field_70161_v); }

    public double func_195048_a(Vec3d vec) { return func_70092_e(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c); }

    // motion
    public Vec3d func_213322_ci() { return field_213327_at; }

    public void func_213317_d(Vec3d motion) { this.field_213327_at = motion; }

    public void func_213293_j(double x, double y, double z) { func_213317_d(new Vec3d(x, y, z)); }

    public void func_70024_g(double x, double y, double z) {
        func_213317_d(field_213327_at.func_72441_c(x, y, z));
        this.field_70160_al = true;
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) {
        for (Entity passenger : field_184244_h) passenger.func_225503_b_(distance, damageMultiplier);
        return false;
    }

    // fire, air, fluids
    public void func_70015_d(int seconds) {
        // There is no fire protection scaling here, unlike Minecraft for living entities.
        int ticks = seconds * 20;
        if (field_190534_ay < ticks) field_190534_ay = ticks;
    }

    public void func_70066_B() { field_190534_ay = 0; }

    public boolean func_70027_ad() { return field_190534_ay > 0; }

    public int func_70086_ai() { return air; }

    public void func_70050_g(int air) { this.air = air; }

    public int func_205010_bg() { return 300; }

    /**
     * Only the block at the feet is tested, whereas Minecraft keeps a flag updated each tick from
     * the fluid in the bounding box.
     */
    public boolean func_70090_H() { return FluidTags.field_206959_a.func_199685_a_(field_70170_p.func_180495_p(func_180425_c()).func_177230_c()); }

    public boolean func_208600_a(Tag<Block> fluidTag) {
        BlockPos eyes = new BlockPos(field_70165_t, field_70163_u + eyeHeight, field_70161_v);
        return fluidTag.func_199685_a_(field_70170_p.func_180495_p(eyes).func_177230_c());
    }

    public boolean func_180799_ab() { return field_70170_p.func_180495_p(func_180425_c()).func_177230_c() == Blocks.field_150353_l; }

    // flags
    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    public boolean func_225608_bj_() { return sneaking; }

    public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }

    // riding
    public List<Entity> func_184188_bt() { return field_184244_h; }

    public boolean func_184207_aI() { return !field_184244_h.isEmpty(); }

    public boolean func_184218_aH() { return field_184239_as != null; }

    public Entity func_184187_bx() { return field_184239_as; }

    public boolean func_184220_m(Entity vehicle) {
        // Riding something already makes this fail, whereas Minecraft dismounts first and also
        // asks both entities whether riding is allowed.
        if (vehicle == this || field_184239_as != null) return false;
        this.field_184239_as = vehicle;
        vehicle.field_184244_h.add(this);
        return true;
    }

    public void func_184210_p() {
        if (field_184239_as != null) field_184239_as.field_184244_h.remove(this);
        field_184239_as = null;
    }

    // teams, sounds
    public Object func_96124_cp() { return null; }

    /**
     * The team getter returns null here, so this is false unless a subclass overrides it, whereas
     * Minecraft reads teams from the scoreboard.
     */
    public boolean func_184191_r(Entity other) { return func_96124_cp() != null && func_96124_cp() == other.func_96124_cp(); }

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }

    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        // This plays even for silent entities, which Minecraft skips.
        field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
    }

    public Entity func_212321_a(DimensionType destination) {
        // Only the dimension field changes here, whereas Minecraft moves the entity into the
        // destination world and returns a new copy.
        if (MinecraftForge.EVENT_BUS.post(new EntityTravelToDimensionEvent(this, destination))) return null;
        this.field_71093_bK = destination;
        return this;
    }

    @Override
    public boolean equals(Object o) { return o instanceof Entity && ((Entity) o).field_145783_c == field_145783_c; }

    @Override
    public int hashCode() { return field_145783_c; }
}
