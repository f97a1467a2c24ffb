// Stand-in for Minecraft's net.minecraft.potion.Effect (not the real class).
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

public class Effect {
    private final Map<IAttribute, AttributeModifier> field_111188_I = new LinkedHashMap<>();
    private final EffectType field_220305_b;
    private final int field_76414_N;

    public Effect(EffectType type, int liquidColor) {
        this.field_220305_b = type;
        this.field_76414_N = liquidColor;
    }

    public boolean func_188408_i() { return field_220305_b == EffectType.BENEFICIAL; }

    public Map<IAttribute, AttributeModifier> func_111186_k() { return field_111188_I; }

    public Effect func_220304_a(IAttribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
        field_111188_I.put(attribute, new AttributeModifier(UUID.fromString(uuid), toString(), amount, operation));
        return this;
    }

    /**
     * Only field_76436_u and field_76438_s can return true here; the game's version also times
     * other effects, such as regeneration and wither, and instant effects.
     */
    public boolean func_76397_a(int duration, int amplifier) {
        if (this == Effects.field_76436_u) {
            int interval = 25 >> amplifier;
            return interval <= 0 || duration % interval == 0;
        }
        return this == Effects.field_76438_s;
    }

    /**
     * Acts only for those same two effects; the game's version also handles regeneration, wither
     * and instant effects.
     */
    public void func_76394_a(LivingEntity entity, int amplifier) {
        if (this == Effects.field_76436_u) {
            if (entity.func_110143_aJ() > 1.0F) entity.func_70097_a(DamageSource.field_76376_m, 1.0F);
        } else if (this == Effects.field_76438_s && entity instanceof PlayerEntity) {
            ((PlayerEntity) entity).func_71020_j(0.005F * (amplifier + 1));
        }
    }

    public void func_111187_a(LivingEntity entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : field_111188_I.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance != null) instance.func_111124_b(e.getValue());
        }
    }

    public void func_111185_a(LivingEntity entity, AbstractAttributeMap attributes, int amplifier) {
        for (Map.Entry<IAttribute, AttributeModifier> e : field_111188_I.entrySet()) {
            IAttributeInstance instance = attributes.func_111151_a(e.getKey());
            if (instance == null) continue;
            AttributeModifier m = e.getValue();
            instance.func_111124_b(m);
            instance.func_111121_a(new AttributeModifier(m.func_111167_a(), m.func_111166_b() + " " + amplifier, m.func_111164_d() * (amplifier + 1), m.func_220375_c()));
        }
    }
}
