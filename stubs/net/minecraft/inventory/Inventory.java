// Stand-in for Minecraft's net.minecraft.inventory.Inventory (not the real class).
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class Inventory implements IInventory {
    private final NonNullList<ItemStack> stacks;

    public Inventory(ItemStack... stacks) {
        this.stacks = NonNullList.func_193580_a(ItemStack.field_190927_a, stacks);
    }

    @Override
    public int func_70302_i_() {
        return stacks.size();
    }

    @Override
    public ItemStack func_70301_a(int index) {
        return index >= 0 && index < stacks.size() ? stacks.get(index) : ItemStack.field_190927_a;
    }
}
