// Stand-in for Minecraft's net.minecraft.client.gui.screen.Screen (not the real class).
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui {
    protected final ITextComponent title;
    protected final List<Widget> buttons = new ArrayList<>();
    protected Minecraft minecraft;
    protected FontRenderer font;
    public int width;
    public int height;
    public List<String> lastTooltip;

    protected Screen(ITextComponent title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.field_71466_p;
        this.width = width;
        this.height = height;
        this.buttons.clear();
        this.init();
    }

    protected void init() {
    }

    protected <T extends Widget> T addButton(T button) {
        buttons.add(button);
        return button;
    }

    public void render(int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) {
            button.render(mouseX, mouseY, partialTicks);
        }
    }

    public void renderBackground() {
    }

    public void renderTooltip(List<String> lines, int x, int y, FontRenderer font) {
        // Records a copy of the lines instead of drawing a tooltip.
        this.lastTooltip = new ArrayList<>(lines);
    }

    public boolean keyPressed(int key, int scanCode, int modifiers) {
        // Escape (256) always closes here; Minecraft asks shouldCloseOnEsc and calls onClose.
        if (key == 256) {
            minecraft.func_147108_a(null);
            return true;
        }
        return false;
    }

    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Widget widget : new ArrayList<>(buttons)) {
            if (widget.mouseClicked(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Not forwarded to widgets, unlike Minecraft, which passes release, drag and scroll to
        // children.
        return false;
    }

    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    public boolean mouseScrolled(double mouseX, double mouseY, double amount) {
        return false;
    }

    public void tick() {
    }
}
