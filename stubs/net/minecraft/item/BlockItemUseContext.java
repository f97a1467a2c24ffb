// Stand-in for Minecraft's net.minecraft.item.BlockItemUseContext (not the real class).
package net.minecraft.item;

public class BlockItemUseContext extends ItemUseContext {
    public BlockItemUseContext(ItemUseContext context) {
        super(context.world, context.player, context.hand, context.item, context.rayTraceResult);
    }
}
