// Stand-in for Minecraft's net.minecraft.client.MainWindow (not the real class).
package net.minecraft.client;

public class MainWindow {
    public int width;
    public int height;
    public int guiScale;

    public MainWindow(int width, int height, int guiScale) {
        this.width = width;
        this.height = height;
        this.guiScale = guiScale;
    }

    public int func_198107_o() {
        // Floors, unlike Minecraft, which rounds scaled size up.
        return width / guiScale;
    }

    public int func_198087_p() {
        return height / guiScale;
    }
}
