// Stand-in for Minecraft's net.minecraft.enchantment.Enchantments (not the real class).
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;

public class Enchantments {
    private static final EquipmentSlotType[] ARMOR = {EquipmentSlotType.HEAD, EquipmentSlotType.CHEST, EquipmentSlotType.LEGS, EquipmentSlotType.FEET};

    /**
     * These are plain unregistered instances that carry only their slots, whereas Minecraft's are
     * registry entries of dedicated subclasses.
     */
    public static final Enchantment field_185297_d = new ProtectionEnchantment(ARMOR);
    public static final Enchantment field_180313_o = new Enchantment(EquipmentSlotType.MAINHAND);
    public static final Enchantment field_77334_n = new Enchantment(EquipmentSlotType.MAINHAND);
    public static final Enchantment field_191530_r = new Enchantment(EquipmentSlotType.MAINHAND);
    public static final Enchantment field_185312_x = new Enchantment(EquipmentSlotType.MAINHAND);
    public static final Enchantment field_185296_A = new Enchantment(EquipmentSlotType.values());
}
