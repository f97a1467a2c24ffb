// Stand-in for Minecraft's net.minecraft.potion.EffectUtils (not the real class).
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;

public class EffectUtils {
    public static boolean func_205133_c(LivingEntity entity) {
        return entity.func_70644_a(Effects.field_76427_o) || entity.func_70644_a(Effects.field_206827_D);
    }
}
