// Stand-in for Minecraft's net.minecraft.util.text.TranslationTextComponent (not the real class).
package net.minecraft.util.text;

import net.minecraft.client.resources.I18n;

/**
 * Component arguments are flattened to plain strings before the key is formatted through I18n.
 */
public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] formatArgs;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.formatArgs = args;
    }

    @Override
    public String getString() {
        Object[] args = new Object[formatArgs.length];
        for (int i = 0; i < args.length; i++) {
            Object a = formatArgs[i];
            args[i] = a instanceof ITextComponent ? ((ITextComponent)a).getString() : a;
        }
        return I18n.func_135052_a(key, args);
    }

    @Override
    public String func_150254_d() {
        return getString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
