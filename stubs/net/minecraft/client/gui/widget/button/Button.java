// Stand-in for Minecraft's net.minecraft.client.gui.widget.button.Button (not the real class).
package net.minecraft.client.gui.widget.button;

public class Button extends AbstractButton {
    protected final IPressable onPress;

    public Button(int x, int y, int width, int height, String text, IPressable onPress) {
        super(x, y, width, height, text);
        this.onPress = onPress;
    }

    @Override
    public void onPress() {
        onPress.onPress(this);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
