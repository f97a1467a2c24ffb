// Stand-in for Minecraft's net.minecraft.particles.BasicParticleType (not the real class).
package net.minecraft.particles;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    private final ResourceLocation name;

    public BasicParticleType(String name) {
        this.name = new ResourceLocation(name);
    }

    @Override
    public BasicParticleType func_197554_b() {
        return this;
    }

    @Override
    public void func_197553_a(PacketBuffer buffer) {
    }

    @Override
    public String func_197555_a() {
        return name.toString();
    }

    @Override
    public String toString() {
        return func_197555_a();
    }
}
