// Stand-in for Minecraft's net.minecraft.block.material.Material (not the real class).
package net.minecraft.block.material;

/**
 * Only solidity and replaceability, unlike Minecraft, whose materials also carry liquid,
 * flammability, push reaction and map colour.
 */
public final class Material {
    public static final Material field_151579_a = new Material(false, true);
    public static final Material field_151585_k = new Material(false, false);
    public static final Material field_151582_l = new Material(false, true);
    public static final Material field_151586_h = new Material(false, true);
    public static final Material field_151587_i = new Material(false, true);
    public static final Material field_151577_b = new Material(true, false);
    public static final Material field_151578_c = new Material(true, false);
    public static final Material field_151595_p = new Material(true, false);
    public static final Material field_151576_e = new Material(true, false);

    private final boolean solid;
    private final boolean replaceable;

    public Material(boolean solid, boolean replaceable) {
        this.solid = solid;
        this.replaceable = replaceable;
    }

    public boolean func_76220_a() {
        return solid;
    }

    public boolean func_76222_j() {
        return replaceable;
    }
}
