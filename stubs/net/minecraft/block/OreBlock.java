// Stand-in for Minecraft's net.minecraft.block.OreBlock (not the real class).
package net.minecraft.block;

public class OreBlock extends Block {
    public OreBlock(Block.Properties properties) {
        super(properties);
    }
}
