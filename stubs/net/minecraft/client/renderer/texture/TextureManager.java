// Stand-in for Minecraft's net.minecraft.client.renderer.texture.TextureManager (not the real class).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> bound = new ArrayList<>();

    public void func_110577_a(ResourceLocation location) {
        bound.add(location);
    }
}
