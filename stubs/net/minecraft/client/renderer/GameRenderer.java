// Stand-in for Minecraft's net.minecraft.client.renderer.GameRenderer (not the real class).
package net.minecraft.client.renderer;

import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.util.ResourceLocation;

public class GameRenderer {
    private final ActiveRenderInfo activeRender = new ActiveRenderInfo();
    private final LightTexture lightTexture = new LightTexture();
    private ShaderGroup shaderGroup;

    public ActiveRenderInfo func_215316_n() {
        return activeRender;
    }

    public LightTexture func_228384_l_() {
        return lightTexture;
    }

    public void func_175069_a(ResourceLocation location) {
        // No shader file is read, unlike Minecraft, which loads and compiles one.
        shaderGroup = new ShaderGroup(location);
    }

    public ShaderGroup func_147706_e() {
        return shaderGroup;
    }

    public void func_181022_b() {
        shaderGroup = null;
    }
}
