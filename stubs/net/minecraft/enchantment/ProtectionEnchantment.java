// Stand-in for Minecraft's net.minecraft.enchantment.ProtectionEnchantment (not the real class).
package net.minecraft.enchantment;

import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.math.MathHelper;

public class ProtectionEnchantment extends Enchantment {
    public ProtectionEnchantment(EquipmentSlotType... slots) {
        super(slots);
    }

    public static double func_92092_a(LivingEntity entity, double damage) {
        int level = EnchantmentHelper.func_185284_a(Enchantments.field_185297_d, entity);
        if (level > 0) {
            damage -= MathHelper.func_76128_c(damage * (level * 0.15F));
        }
        return damage;
    }
}
