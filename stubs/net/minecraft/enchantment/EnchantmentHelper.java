// Stand-in for Minecraft's net.minecraft.enchantment.EnchantmentHelper (not the real class).
package net.minecraft.enchantment;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static Map<Enchantment, Integer> func_82781_a(ItemStack stack) {
        // Levels come from the stack's own map, whereas Minecraft reads them from the item's NBT
        // tag list.
        return stack.func_190926_b() ? new LinkedHashMap<>() : new LinkedHashMap<>(stack.getEnchantments());
    }

    public static int func_77506_a(Enchantment enchantment, ItemStack stack) {
        Integer level = func_82781_a(stack).get(enchantment);
        return level == null ? 0 : level;
    }

    public static int func_185284_a(Enchantment enchantment, LivingEntity entity) {
        int max = 0;
        for (ItemStack stack : enchantment.func_185260_a(entity).values()) {
            max = Math.max(max, func_77506_a(enchantment, stack));
        }
        return max;
    }

    public static float func_152377_a(ItemStack stack, CreatureAttribute creatureType) {
        float sum = 0.0F;
        for (Map.Entry<Enchantment, Integer> e : func_82781_a(stack).entrySet()) {
            sum += e.getKey().func_152376_a(e.getValue(), creatureType);
        }
        return sum;
    }

    public static int func_77501_a(LivingEntity entity) {
        return func_185284_a(Enchantments.field_180313_o, entity);
    }

    public static int func_90036_a(LivingEntity entity) {
        return func_185284_a(Enchantments.field_77334_n, entity);
    }

    public static float func_191527_a(LivingEntity entity) {
        int level = func_185284_a(Enchantments.field_191530_r, entity);
        return level > 0 ? 1.0F - 1.0F / (level + 1) : 0.0F;
    }

    public static void func_151384_a(LivingEntity user, Entity attacker) {
        if (user != null) {
            for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                for (Map.Entry<Enchantment, Integer> e : func_82781_a(user.func_184582_a(slot)).entrySet()) {
                    e.getKey().func_151367_b(user, attacker, e.getValue());
                }
            }
        }
        if (attacker instanceof PlayerEntity) {
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(((PlayerEntity)attacker).func_184614_ca()).entrySet()) {
                e.getKey().func_151367_b(user, attacker, e.getValue());
            }
        }
    }

    public static void func_151385_b(LivingEntity user, Entity target) {
        if (user == null) {
            return;
        }
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            for (Map.Entry<Enchantment, Integer> e : func_82781_a(user.func_184582_a(slot)).entrySet()) {
                e.getKey().func_151368_a(user, target, e.getValue());
            }
        }
    }

    public static Map.Entry<EquipmentSlotType, ItemStack> func_222189_b(Enchantment enchantment, LivingEntity entity) {
        List<Map.Entry<EquipmentSlotType, ItemStack>> list = new ArrayList<>();
        for (Map.Entry<EquipmentSlotType, ItemStack> e : enchantment.func_185260_a(entity).entrySet()) {
            if (func_77506_a(enchantment, e.getValue()) > 0) {
                list.add(new AbstractMap.SimpleEntry<>(e.getKey(), e.getValue()));
            }
        }
        return list.isEmpty() ? null : list.get(entity.func_70681_au().nextInt(list.size()));
    }
}
