// Stand-in for Minecraft's net.minecraft.client.renderer.LightTexture (not the real class).
package net.minecraft.client.renderer;

public class LightTexture {
    public void func_205109_c() {
    }

    public void func_205108_b() {
    }
}
