// Stand-in for Minecraft's net.minecraft.entity.item.ExperienceOrbEntity (not the real class).
package net.minecraft.entity.item;

import java.util.Map;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;

    public ExperienceOrbEntity(World world, double x, double y, double z, int xpValue) {
        super(world);
        this.width = this.height = 0.5F;
        this.eyeHeight = 0.425F;
        func_70107_b(x, y, z);
        this.field_70530_e = xpValue;
    }

    public int func_70526_d() { return field_70530_e; }

    @Override
    public boolean func_70075_an() { return false; }

    public void func_70100_b_(PlayerEntity player) {
        // Minecraft also waits out the orb's pickup delay; this stub has none.
        if (field_70170_p.field_72995_K || player.field_71090_bL != 0) return;
        if (MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(player, this))) return;
        player.field_71090_bL = 2;
        player.func_71001_a(this, 1);
        Map.Entry<EquipmentSlotType, ItemStack> mending = EnchantmentHelper.func_222189_b(Enchantments.field_185296_A, player);
        if (mending != null) {
            ItemStack stack = mending.getValue();
            if (!stack.func_190926_b() && stack.func_77951_h()) {
                int repair = Math.min((int) (field_70530_e * stack.func_77973_b().getXpRepairRatio(stack)), stack.func_77952_i());
                field_70530_e -= repair / 2;
                stack.func_196085_b(stack.func_77952_i() - repair);
            }
        }
        if (field_70530_e > 0) player.func_195068_e(field_70530_e);
        func_70106_y();
    }
}
