// Stand-in for Minecraft's net.minecraft.client.shader.ShaderGroup (not the real class).
package net.minecraft.client.shader;

import net.minecraft.util.ResourceLocation;

public class ShaderGroup {
    private final ResourceLocation location;

    public ShaderGroup(ResourceLocation location) {
        this.location = location;
    }

    public String func_148022_b() {
        return location.toString();
    }
}
