// Stand-in for Minecraft's net.minecraft.util.text.StringTextComponent (not the real class).
package net.minecraft.util.text;

/**
 * Both getters return the raw text, with no style applied.
 */
public class StringTextComponent implements ITextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text;
    }

    @Override
    public String getString() {
        return text;
    }

    @Override
    public String func_150254_d() {
        return text;
    }

    @Override
    public String toString() {
        return getString();
    }
}
