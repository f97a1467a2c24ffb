// Stand-in for Minecraft's net.minecraft.client.particle.IParticleRenderType (not the real class).
package net.minecraft.client.particle;

public interface IParticleRenderType {
}
