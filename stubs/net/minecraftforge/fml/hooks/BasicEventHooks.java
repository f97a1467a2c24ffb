// Stand-in for Forge's net.minecraftforge.fml.hooks.BasicEventHooks (not the real class).
package net.minecraftforge.fml.hooks;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class BasicEventHooks {
    /**
     * Empty here. Forge posts an ItemPickupEvent.
     */
    public static void firePlayerItemPickupEvent(PlayerEntity player, ItemEntity item, ItemStack clone) {
    }
}
