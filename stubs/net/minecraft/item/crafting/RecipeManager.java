// Stand-in for Minecraft's net.minecraft.item.crafting.RecipeManager (not the real class).
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

/**
 * Recipes come only from addRecipe here, not from data packs as in Minecraft.
 */
public class RecipeManager {
    private final List<IRecipe<?>> recipes = new ArrayList<>();

    public void addRecipe(IRecipe<?> recipe) {
        recipes.add(recipe);
    }

    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> List<T> func_215370_b(IRecipeType<T> type, C inventory, World world) {
        List<T> list = new ArrayList<>();
        for (IRecipe<?> r : recipes) {
            if (r.func_222127_g() == type && ((T)r).func_77569_a(inventory, world)) {
                list.add((T)r);
            }
        }
        return list;
    }
}
