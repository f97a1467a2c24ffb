// Stand-in for Minecraft's net.minecraft.item.SwordItem (not the real class).
package net.minecraft.item;

import net.minecraft.entity.LivingEntity;

public class SwordItem extends Item {
    public SwordItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Breaking plays no break animation here, unlike Minecraft.
        stack.func_222118_a(1, attacker, e -> { });
        return true;
    }
}
