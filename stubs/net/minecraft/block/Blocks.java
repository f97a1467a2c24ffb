// Stand-in for Minecraft's net.minecraft.block.Blocks (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class Blocks {
    /**
     * Plain instances with no registry names, unlike Minecraft's registered blocks.
     */
    public static final Block field_150350_a = new Block(props(Material.field_151579_a, SoundType.field_185851_d));
    public static final Block field_150348_b = new Block(props(Material.field_151576_e, SoundType.field_185851_d));
    public static final Block field_196658_i = new GrassBlock(props(Material.field_151577_b, SoundType.field_185850_c));
    public static final Block field_150346_d = new Block(props(Material.field_151578_c, SoundType.field_185849_b));
    public static final Block field_150354_m = new Block(props(Material.field_151595_p, SoundType.field_185855_h));
    public static final Block field_150366_p = new OreBlock(props(Material.field_151576_e, SoundType.field_185851_d));
    public static final Block field_150355_j = new Block(props(Material.field_151586_h, SoundType.field_185851_d));
    public static final Block field_150353_l = new Block(props(Material.field_151587_i, SoundType.field_185851_d));
    public static final Block field_203203_C = new Block(props(Material.field_151586_h, SoundType.field_185851_d));
    public static final Block field_150349_c = new TallGrassBlock(props(Material.field_151582_l, SoundType.field_185850_c));
    public static final DoublePlantBlock field_196804_gh = new DoublePlantBlock(props(Material.field_151582_l, SoundType.field_185850_c));
    public static final Block field_196674_t = new SaplingBlock(props(Material.field_151585_k, SoundType.field_185850_c));
    public static final Block field_150327_N = new FlowerBlock(props(Material.field_151585_k, SoundType.field_185850_c));
    public static final Block field_150328_O = new FlowerBlock(props(Material.field_151585_k, SoundType.field_185850_c));
    public static final Block field_222387_by = new WitherRoseBlock(props(Material.field_151585_k, SoundType.field_185850_c));
    public static final Block field_196800_gd = new TallFlowerBlock(props(Material.field_151585_k, SoundType.field_185850_c));
    public static final Block field_196802_gf = new TallFlowerBlock(props(Material.field_151585_k, SoundType.field_185850_c));

    private static Block.Properties props(Material material, SoundType sound) {
        return Block.Properties.func_200945_a(material).func_200947_a(sound);
    }
}
