// Stand-in for Minecraft's net.minecraft.particles.IParticleData (not the real class).
package net.minecraft.particles;

import net.minecraft.network.PacketBuffer;

public interface IParticleData {
    ParticleType<?> func_197554_b();

    void func_197553_a(PacketBuffer buffer);

    String func_197555_a();
}
