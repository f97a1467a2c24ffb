// Stand-in for Minecraft's com.mojang.blaze3d.vertex.IVertexBuilder (not the real class).
package com.mojang.blaze3d.vertex;

public interface IVertexBuilder {
    IVertexBuilder func_225582_a_(double x, double y, double z);

    IVertexBuilder func_225583_a_(float u, float v);

    IVertexBuilder func_227885_a_(float r, float g, float b, float a);

    IVertexBuilder func_227886_a_(int light);

    void func_181675_d();
}
