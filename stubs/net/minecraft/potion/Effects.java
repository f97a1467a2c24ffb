// Stand-in for Minecraft's net.minecraft.potion.Effects (not the real class).
package net.minecraft.potion;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;

public class Effects {
    /**
     * Modifier UUIDs here differ from those the game gives these effects.
     */
    public static final Effect field_76424_c = new Effect(EffectType.BENEFICIAL, 0x7CAFC6)
            .func_220304_a(SharedMonsterAttributes.field_111263_d, "5b1f4a61-0d1c-4b6e-9b8c-5a1b2c3d4e01", 0.2, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final Effect field_76421_d = new Effect(EffectType.HARMFUL, 0x5A6C81)
            .func_220304_a(SharedMonsterAttributes.field_111263_d, "5b1f4a61-0d1c-4b6e-9b8c-5a1b2c3d4e02", -0.15, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final Effect field_76419_f = new Effect(EffectType.HARMFUL, 0x4A4217)
            .func_220304_a(SharedMonsterAttributes.field_188790_f, "5b1f4a61-0d1c-4b6e-9b8c-5a1b2c3d4e03", -0.1, AttributeModifier.Operation.MULTIPLY_TOTAL);
    public static final Effect field_76430_j = new Effect(EffectType.BENEFICIAL, 0x22FF4C);
    public static final Effect field_76431_k = new Effect(EffectType.HARMFUL, 0x551D4A);
    public static final Effect field_76426_n = new Effect(EffectType.BENEFICIAL, 0xE49A3A);
    public static final Effect field_76427_o = new Effect(EffectType.BENEFICIAL, 0x2E5299);
    public static final Effect field_76440_q = new Effect(EffectType.HARMFUL, 0x1F1F23);
    public static final Effect field_76438_s = new Effect(EffectType.HARMFUL, 0x587653);
    public static final Effect field_76436_u = new Effect(EffectType.HARMFUL, 0x4E9331);
    public static final Effect field_188423_x = new Effect(EffectType.NEUTRAL, 0x94A061);
    public static final Effect field_206827_D = new Effect(EffectType.BENEFICIAL, 0x1DC2D1);
}
