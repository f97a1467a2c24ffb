// Stand-in for Minecraft's net.minecraft.world.dimension.DimensionType (not the real class).
package net.minecraft.world.dimension;

public class DimensionType {
    public static final DimensionType field_223227_a_ = new DimensionType(0, "overworld");
    public static final DimensionType field_223228_b_ = new DimensionType(-1, "the_nether");
    public static final DimensionType field_223229_c_ = new DimensionType(1, "the_end");

    private final int id;
    private final String name;

    private DimensionType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int func_186068_a() {
        return id;
    }

    /**
     * Only the three vanilla types are known here, so any other id gives null, unlike Minecraft,
     * which looks ids up in its registry.
     */
    public static DimensionType func_186069_a(int id) {
        for (DimensionType type : new DimensionType[] {field_223227_a_, field_223228_b_, field_223229_c_}) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "DimensionType{minecraft:" + name + "}";
    }
}
