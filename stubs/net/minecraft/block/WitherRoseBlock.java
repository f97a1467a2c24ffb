// Stand-in for Minecraft's net.minecraft.block.WitherRoseBlock (not the real class).
package net.minecraft.block;

public class WitherRoseBlock extends FlowerBlock {
    public WitherRoseBlock(Block.Properties properties) {
        super(properties);
    }
}
