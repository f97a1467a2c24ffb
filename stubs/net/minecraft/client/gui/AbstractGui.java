// Stand-in for Minecraft's net.minecraft.client.gui.AbstractGui (not the real class).
package net.minecraft.client.gui;

public abstract class AbstractGui {
    public static void fill(int left, int top, int right, int bottom, int color) {
    }

    public void blit(int x, int y, int u, int v, int width, int height) {
    }
}
