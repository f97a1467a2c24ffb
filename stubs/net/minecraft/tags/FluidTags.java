// Stand-in for Minecraft's net.minecraft.tags.FluidTags (not the real class).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;

// Fluids are not modelled apart from blocks: the water tag holds the blocks that are water.
public class FluidTags {
    public static final Tag<Block> field_206959_a = new Tag<>(new ResourceLocation("water"), Blocks.field_150355_j, Blocks.field_203203_C);
}
