// Stand-in for Minecraft's net.minecraft.enchantment.Enchantment (not the real class).
package net.minecraft.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;

public class Enchantment {
    private final EquipmentSlotType[] applicableEquipmentTypes;

    public Enchantment(EquipmentSlotType... slots) {
        this.applicableEquipmentTypes = slots;
    }

    public Map<EquipmentSlotType, ItemStack> func_185260_a(LivingEntity entity) {
        Map<EquipmentSlotType, ItemStack> map = new LinkedHashMap<>();
        for (EquipmentSlotType slot : applicableEquipmentTypes) {
            ItemStack stack = entity.func_184582_a(slot);
            if (!stack.func_190926_b()) {
                map.put(slot, stack);
            }
        }
        return map;
    }

    public float func_152376_a(int level, CreatureAttribute creatureType) {
        return 0.0F;
    }

    public void func_151368_a(LivingEntity user, Entity target, int level) {
    }

    public void func_151367_b(LivingEntity user, Entity attacker, int level) {
    }
}
