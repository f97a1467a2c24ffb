// Stand-in for Minecraft's net.minecraft.client.gui.IngameGui (not the real class).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class IngameGui extends AbstractGui {
    protected final Minecraft mc;
    protected int ticks;

    public IngameGui(Minecraft mc) {
        this.mc = mc;
    }

    public void tick() {
        ++ticks;
    }

    public int func_73834_c() {
        return ticks;
    }
}
