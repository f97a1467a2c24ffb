// Stand-in for Minecraft's net.minecraft.particles.ParticleType (not the real class).
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> {
}
