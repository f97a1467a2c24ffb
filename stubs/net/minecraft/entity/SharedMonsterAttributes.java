// Stand-in for Minecraft's net.minecraft.entity.SharedMonsterAttributes (not the real class).
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.nbt.CompoundNBT;

/**
 * Defines the shared attributes and converts modifiers to and from NBT; reading gives null when
 * parsing throws IllegalArgumentException.
 */
public class SharedMonsterAttributes {
    public static final IAttribute field_111267_a = new RangedAttribute(null, "generic.maxHealth", 20.0, 0.0, 1024.0).func_111112_a(true);
    public static final IAttribute field_111265_b = new RangedAttribute(null, "generic.followRange", 32.0, 0.0, 2048.0);
    public static final IAttribute field_111266_c = new RangedAttribute(null, "generic.knockbackResistance", 0.0, 0.0, 1.0);
    public static final IAttribute field_111263_d = new RangedAttribute(null, "generic.movementSpeed", 0.7, 0.0, 1024.0).func_111112_a(true);
    public static final IAttribute field_193334_e = new RangedAttribute(null, "generic.flyingSpeed", 0.4, 0.0, 1024.0).func_111112_a(true);
    public static final IAttribute field_111264_e = new RangedAttribute(null, "generic.attackDamage", 2.0, 0.0, 2048.0);
    public static final IAttribute field_188790_f = new RangedAttribute(null, "generic.attackSpeed", 4.0, 0.0, 1024.0).func_111112_a(true);
    public static final IAttribute field_188791_g = new RangedAttribute(null, "generic.armor", 0.0, 0.0, 30.0).func_111112_a(true);
    public static final IAttribute field_189429_h = new RangedAttribute(null, "generic.armorToughness", 0.0, 0.0, 20.0).func_111112_a(true);
    public static final IAttribute field_188792_h = new RangedAttribute(null, "generic.luck", 0.0, -1024.0, 1024.0).func_111112_a(true);

    public static CompoundNBT func_111262_a(AttributeModifier modifier) {
        CompoundNBT nbt = new CompoundNBT();
        nbt.func_74778_a("Name", modifier.func_111166_b());
        nbt.func_74780_a("Amount", modifier.func_111164_d());
        nbt.func_74768_a("Operation", modifier.func_220375_c().func_220371_a());
        // Stored as one string; Minecraft writes the UUID as two long tags, so its NBT does not
        // read back here.
        nbt.func_74778_a("UUID", modifier.func_111167_a().toString());
        return nbt;
    }

    public static AttributeModifier func_111259_a(CompoundNBT nbt) {
        try {
            UUID id = UUID.fromString(nbt.func_74779_i("UUID"));
            AttributeModifier.Operation op = AttributeModifier.Operation.func_220372_a(nbt.func_74762_e("Operation"));
            return new AttributeModifier(id, nbt.func_74779_i("Name"), nbt.func_74769_h("Amount"), op);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
