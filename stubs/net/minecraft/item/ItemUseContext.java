// Stand-in for Minecraft's net.minecraft.item.ItemUseContext (not the real class).
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final World world;
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final ItemStack item;
    protected final BlockRayTraceResult rayTraceResult;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult rayTraceResult) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), rayTraceResult);
    }

    protected ItemUseContext(World world, PlayerEntity player, Hand hand, ItemStack item, BlockRayTraceResult rayTraceResult) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.item = item;
        this.rayTraceResult = rayTraceResult;
    }

    public ItemStack func_195996_i() {
        return item;
    }
}
