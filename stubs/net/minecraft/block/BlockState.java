// Stand-in for Minecraft's net.minecraft.block.BlockState (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block func_177230_c() {
        return block;
    }

    public Material func_185904_a() {
        return block.func_149688_o(this);
    }

    public boolean func_196958_f() {
        return func_185904_a() == Material.field_151579_a;
    }

    public boolean func_196953_a(BlockItemUseContext context) {
        return block.func_196253_a(this, context);
    }

    public SoundType getSoundType(World world, BlockPos pos, Entity entity) {
        return block.getSoundType(this, world, pos, entity);
    }
}
