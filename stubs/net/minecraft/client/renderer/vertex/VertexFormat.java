// Stand-in for Minecraft's net.minecraft.client.renderer.vertex.VertexFormat (not the real class).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
}
