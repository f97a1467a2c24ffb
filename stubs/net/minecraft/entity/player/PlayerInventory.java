// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory (not the real class).
package net.minecraft.entity.player;

import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class PlayerInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }

    public float func_184438_a(BlockState state) { return func_70448_g().func_150997_a(state); }

    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        int before = stack.func_190916_E();
        for (ItemStack slot : field_70462_a) {
            if (stack.func_190926_b()) break;
            // Unlike Minecraft, merging matches item and damage only, with no tag check and no
            // first try at the held and off-hand slots.
            if (!slot.func_190926_b() && slot.func_77973_b() == stack.func_77973_b() && slot.func_77952_i() == stack.func_77952_i()) {
                int n = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                if (n > 0) {
                    slot.func_190917_f(n);
                    stack.func_190918_g(n);
                }
            }
        }
        for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
            if (!field_70462_a.get(i).func_190926_b()) continue;
            int n = Math.min(stack.func_190916_E(), stack.func_77976_d());
            ItemStack put = stack.func_77946_l();
            put.func_190920_e(n);
            field_70462_a.set(i, put);
            stack.func_190918_g(n);
        }
        return stack.func_190916_E() < before;
    }
}
