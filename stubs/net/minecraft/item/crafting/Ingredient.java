// Stand-in for Minecraft's net.minecraft.item.crafting.Ingredient (not the real class).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IItemProvider;

/**
 * Built only from items here, while Minecraft's Ingredient can also be built from tags and item
 * stacks.
 */
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    public static Ingredient func_199804_a(IItemProvider... providers) {
        List<Item> items = new ArrayList<>();
        for (IItemProvider p : providers) {
            items.add(p.func_199767_j());
        }
        return new Ingredient(items);
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (items.isEmpty()) {
            return stack.func_190926_b();
        }
        return !stack.func_190926_b() && items.contains(stack.func_77973_b());
    }
}
