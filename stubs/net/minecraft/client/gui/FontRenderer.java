// Stand-in for Minecraft's net.minecraft.client.gui.FontRenderer (not the real class).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /**
     * Every glyph is 6 wide here; Minecraft's widths vary by glyph.
     */
    public static final int CHAR_WIDTH = 6;
    public final List<String> drawn = new ArrayList<>();

    public int func_78256_a(String text) {
        if (text == null) {
            return 0;
        }
        int width = 0;
        for (int i = 0; i < text.length(); ++i) {
            if (text.charAt(i) == '\u00a7' && i + 1 < text.length()) {
                ++i;
            } else {
                width += CHAR_WIDTH;
            }
        }
        return width;
    }

    public String func_78269_a(String text, int width) {
        int end = 0;
        for (int i = 1; i <= text.length(); ++i) {
            if (func_78256_a(text.substring(0, i)) > width) {
                break;
            }
            end = i;
        }
        return text.substring(0, end);
    }

    public int func_211126_b(String text, float x, float y, int color) {
        drawn.add(text);
        // Returns width, not Minecraft's end x.
        return func_78256_a(text);
    }

    public int func_175063_a(String text, float x, float y, int color) {
        return func_211126_b(text, x, y, color);
    }
}
