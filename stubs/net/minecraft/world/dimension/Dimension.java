// Stand-in for Minecraft's net.minecraft.world.dimension.Dimension (not the real class).
package net.minecraft.world.dimension;

public class Dimension {
    private final DimensionType type;

    public Dimension(DimensionType type) {
        this.type = type;
    }

    public DimensionType func_186058_p() {
        return type;
    }
}
