// Stand-in for Minecraft's net.minecraft.util.Direction (not the real class).
package net.minecraft.util;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private final int x;
    private final int y;
    private final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static Direction func_210769_a(double x, double y, double z) {
        Direction best = NORTH;
        // For a zero vector this gives DOWN; the game returns NORTH.
        double max = Double.NEGATIVE_INFINITY;
        for (Direction d : values()) {
            double dot = x * d.x + y * d.y + z * d.z;
            if (dot > max) {
                max = dot;
                best = d;
            }
        }
        return best;
    }
}
