// Stand-in for Minecraft's net.minecraft.client.particle.Particle (not the real class).
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.Random;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.world.World;

public abstract class Particle {
    protected static final Random field_187136_p = new Random();
    protected final World world;
    protected double field_187123_c;
    protected double field_187124_d;
    protected double field_187125_e;
    protected double field_187126_f;
    protected double field_187127_g;
    protected double field_187128_h;
    protected double field_187129_i;
    protected double field_187130_j;
    protected double field_187131_k;
    protected int field_70546_d;
    protected int field_70547_e;
    protected float field_70545_g;
    protected float field_70552_h = 1.0F;
    protected float field_70553_i = 1.0F;
    protected float field_70551_j = 1.0F;
    protected float field_82339_as = 1.0F;
    protected float field_190014_F;
    protected float field_190015_G;
    protected boolean expired;

    protected Particle(World world, double x, double y, double z, double dx, double dy, double dz) {
        this.world = world;
        func_187109_b(x, y, z);
        this.field_187123_c = x;
        this.field_187124_d = y;
        this.field_187125_e = z;
        this.field_187129_i = dx;
        this.field_187130_j = dy;
        this.field_187131_k = dz;
        // Lifetime here is 4 to 39 ticks, and the velocity is kept as given, whereas Minecraft
        // divides 4 by a random factor and jitters the velocity.
        this.field_70547_e = 4 + field_187136_p.nextInt(36);
    }

    public void func_189213_a() {
        field_187123_c = field_187126_f;
        field_187124_d = field_187127_g;
        field_187125_e = field_187128_h;
        if (field_70546_d++ >= field_70547_e) {
            func_187112_i();
            return;
        }
        field_187130_j -= 0.04D * field_70545_g;
        // The position is set directly, so blocks never stop the particle and there is no ground
        // friction, unlike Minecraft's colliding move.
        func_187109_b(field_187126_f + field_187129_i, field_187127_g + field_187130_j, field_187128_h + field_187131_k);
        field_187129_i *= 0.98D;
        field_187130_j *= 0.98D;
        field_187131_k *= 0.98D;
    }

    public void func_187112_i() {
        expired = true;
    }

    public boolean func_187113_k() {
        return !expired;
    }

    public void func_187109_b(double x, double y, double z) {
        field_187126_f = x;
        field_187127_g = y;
        field_187128_h = z;
    }

    public int func_189214_a(float partialTicks) {
        // This always gives full brightness, whereas Minecraft looks up the light at the
        // particle's block.
        return 0xF000F0;
    }

    public abstract void func_225606_a_(IVertexBuilder buffer, ActiveRenderInfo renderInfo, float partialTicks);

    public abstract IParticleRenderType func_217558_b();
}
