// Stand-in for Minecraft's net.minecraft.client.Minecraft (not the real class).
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IngameGui;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.IProfiler;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.client.gui.ForgeIngameGui;

public class Minecraft {
    private static Minecraft instance;

    public ClientPlayerEntity field_71439_g;
    public World field_71441_e;
    public Screen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();
    public RayTraceResult field_71476_x;
    public Entity field_147125_j;
    public final PlayerController field_71442_b;
    public final GameRenderer field_71460_t = new GameRenderer();
    public final FontRenderer field_71466_p = new FontRenderer();
    public final IngameGui field_71456_v;
    public float renderPartialTicks;
    public boolean paused;
    private final TextureManager textureManager = new TextureManager();
    private final IProfiler profiler = new Profiler();
    /**
     * Fixed 854 by 480 window at scale 2 gives screens 427 by 240.
     */
    private final MainWindow window = new MainWindow(854, 480, 2);

    public Minecraft() {
        instance = this;
        this.field_71442_b = new PlayerController(this);
        this.field_71456_v = new ForgeIngameGui(this);
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * Skips Minecraft's closing of the old screen and its title-screen fallback for null with no
     * world.
     */
    public void func_147108_a(Screen screen) {
        this.field_71462_r = screen;
        if (screen != null) {
            screen.init(this, window.func_198107_o(), window.func_198087_p());
        }
    }

    public Entity func_175606_aa() {
        // Always the player, unlike Minecraft, whose view entity can be another entity.
        return field_71439_g;
    }

    public float func_184121_ak() {
        return renderPartialTicks;
    }

    public boolean func_147113_T() {
        return paused;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public IProfiler func_213239_aq() {
        return profiler;
    }

    public MainWindow func_228018_at_() {
        return window;
    }
}
