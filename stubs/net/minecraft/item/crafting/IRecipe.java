// Stand-in for Minecraft's net.minecraft.item.crafting.IRecipe (not the real class).
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.World;

public interface IRecipe<C extends IInventory> {
    boolean func_77569_a(C inventory, World world);

    IRecipeType<?> func_222127_g();
}
