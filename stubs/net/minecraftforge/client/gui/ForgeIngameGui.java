// Stand-in for Forge's net.minecraftforge.client.gui.ForgeIngameGui (not the real class).
package net.minecraftforge.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.IngameGui;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

public class ForgeIngameGui extends IngameGui {
    public static int right_height = 39;

    public ForgeIngameGui(Minecraft minecraft) {
        super(minecraft);
    }

    private void post(RenderGameOverlayEvent.ElementType type) {
        MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(mc.func_184121_ak(), type));
    }
}
