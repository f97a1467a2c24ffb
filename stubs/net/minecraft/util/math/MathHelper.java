// Stand-in for Minecraft's net.minecraft.util.math.MathHelper (not the real class).
package net.minecraft.util.math;

/**
 * Sine and cosine are computed exactly here, while Minecraft reads them from a precomputed lookup
 * table.
 */
public class MathHelper {
    public static float func_76126_a(float value) {
        return (float)Math.sin(value);
    }

    public static float func_76134_b(float value) {
        return (float)Math.cos(value);
    }

    public static float func_76133_a(double value) {
        return (float)Math.sqrt(value);
    }

    public static int func_76128_c(double value) {
        return (int)Math.floor(value);
    }

    public static int func_76123_f(float value) {
        return (int)Math.ceil(value);
    }

    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static float func_219799_g(float pct, float start, float end) {
        return start + pct * (end - start);
    }

    public static double func_219803_d(double pct, double start, double end) {
        return start + pct * (end - start);
    }
}
