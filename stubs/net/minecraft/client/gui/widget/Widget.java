// Stand-in for Minecraft's net.minecraft.client.gui.widget.Widget (not the real class).
package net.minecraft.client.gui.widget;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;

public abstract class Widget extends AbstractGui {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean active = true;
    public boolean visible = true;
    public boolean isHovered;
    private String message;

    public Widget(int x, int y, int width, int height, String message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        if (visible) {
            isHovered = isMouseOver(mouseX, mouseY);
            // Draws no button face or label.
            renderBg(Minecraft.func_71410_x(), mouseX, mouseY);
        }
    }

    protected void renderBg(Minecraft minecraft, int mouseX, int mouseY) {
    }

    public boolean isMouseOver(double mouseX, double mouseY) {
        // Ignores active and visible, which Minecraft's check also requires.
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        if (active && visible && button == 0 && isMouseOver(mouseX, mouseY)) {
            // No click sound is played, unlike Minecraft.
            onClick(mouseX, mouseY);
            return true;
        }
        return false;
    }

    public void onClick(double mouseX, double mouseY) {
    }
}
