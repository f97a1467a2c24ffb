// Stand-in for Minecraft's net.minecraft.client.renderer.BufferBuilder (not the real class).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.Vec3d;
import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    public final List<Vec3d> vertices = new ArrayList<>();

    public void func_181668_a(int mode, VertexFormat format) {
    }

    @Override
    public IVertexBuilder func_225582_a_(double x, double y, double z) {
        vertices.add(new Vec3d(x, y, z));
        return this;
    }

    /**
     * Texture, color and light values are dropped, and only positions get recorded.
     */
    @Override
    public IVertexBuilder func_225583_a_(float u, float v) {
        return this;
    }

    @Override
    public IVertexBuilder func_227885_a_(float r, float g, float b, float a) {
        return this;
    }

    @Override
    public IVertexBuilder func_227886_a_(int light) {
        return this;
    }

    @Override
    public void func_181675_d() {
    }
}
