// Stand-in for Minecraft's net.minecraft.util.text.ITextComponent (not the real class).
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();

    String func_150254_d();
}
