// Stand-in for Minecraft's net.minecraft.item.crafting.FurnaceRecipe (not the real class).
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Smelting recipe matched on slot 0; unlike Minecraft's FurnaceRecipe, this stub takes no recipe
 * group or cooking time.
 */
public class FurnaceRecipe implements IRecipe<IInventory> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack result;
    private final float experience;

    public FurnaceRecipe(ResourceLocation id, Ingredient ingredient, ItemStack result, float experience) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
    }

    @Override
    public boolean func_77569_a(IInventory inventory, World world) {
        return ingredient.test(inventory.func_70301_a(0));
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222150_b;
    }

    public NonNullList<Ingredient> func_192400_c() {
        NonNullList<Ingredient> list = NonNullList.func_191196_a();
        list.add(ingredient);
        return list;
    }

    public ItemStack func_77571_b() {
        return result;
    }

    public float func_222138_b() {
        return experience;
    }

    @Override
    public String toString() {
        return "FurnaceRecipe{" + id + "}";
    }
}
