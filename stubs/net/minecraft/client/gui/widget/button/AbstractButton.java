// Stand-in for Minecraft's net.minecraft.client.gui.widget.button.AbstractButton (not the real class).
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;

/**
 * Lacks Minecraft's Enter and Space key presses.
 */
public abstract class AbstractButton extends Widget {
    public AbstractButton(int x, int y, int width, int height, String message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress();

    @Override
    public void onClick(double mouseX, double mouseY) {
        onPress();
    }
}
