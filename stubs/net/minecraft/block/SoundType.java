// Stand-in for Minecraft's net.minecraft.block.SoundType (not the real class).
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
    public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, "block.gravel.fall");
    public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, "block.grass.fall");
    public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, "block.stone.fall");
    public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, "block.sand.fall");

    private final float volume;
    private final float pitch;
    /**
     * Holds only the fall sound, unlike Minecraft's, which also carries break, step, place and hit
     * sounds.
     */
    private final SoundEvent fallSound;

    public SoundType(float volume, float pitch, SoundEvent fallSound) {
        this.volume = volume;
        this.pitch = pitch;
        this.fallSound = fallSound;
    }

    private SoundType(float volume, float pitch, String fallSound) {
        this(volume, pitch, new SoundEvent(new ResourceLocation(fallSound)));
    }

    public float func_185843_a() {
        return volume;
    }

    public float func_185847_b() {
        return pitch;
    }

    public SoundEvent func_185842_g() {
        return fallSound;
    }
}
