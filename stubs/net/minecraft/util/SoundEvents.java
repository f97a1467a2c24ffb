// Stand-in for Minecraft's net.minecraft.util.SoundEvents (not the real class).
package net.minecraft.util;

/**
 * Each constant is only constructed from its name and put in no registry, whereas Minecraft
 * registers every sound event.
 */
public class SoundEvents {
    public static final SoundEvent field_187718_dS = register("entity.player.attack.crit");
    public static final SoundEvent field_187721_dT = register("entity.player.attack.knockback");
    public static final SoundEvent field_187724_dU = register("entity.player.attack.nodamage");
    public static final SoundEvent field_187727_dV = register("entity.player.attack.strong");
    public static final SoundEvent field_187730_dW = register("entity.player.attack.sweep");
    public static final SoundEvent field_187733_dX = register("entity.player.attack.weak");
    public static final SoundEvent field_187736_dY = register("entity.player.big_fall");
    public static final SoundEvent field_187804_ed = register("entity.player.small_fall");

    private static SoundEvent register(String name) {
        return new SoundEvent(new ResourceLocation(name));
    }
}
