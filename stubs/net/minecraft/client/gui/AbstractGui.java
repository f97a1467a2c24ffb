// Stand-in for Minecraft's net.minecraft.client.gui.AbstractGui (not the real class).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGui {
    public static final List<int[]> fills = new ArrayList<>();

    /**
     * Records each fill instead of drawing it.
     */
    public static void fill(int left, int top, int right, int bottom, int color) {
        fills.add(new int[] {left, top, right, bottom, color});
    }

    public void blit(int x, int y, int u, int v, int width, int height) {
    }
}
