// Stand-in for Minecraft's net.minecraft.client.renderer.vertex.DefaultVertexFormats (not the real class).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181704_d = new VertexFormat();
}
