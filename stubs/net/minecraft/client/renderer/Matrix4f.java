// Stand-in for Minecraft's net.minecraft.client.renderer.Matrix4f (not the real class).
package net.minecraft.client.renderer;

public final class Matrix4f {
    public final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    public void mul(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; ++i) {
            for (int j = 0; j < 4; ++j) {
                for (int k = 0; k < 4; ++k) {
                    r[i * 4 + j] += m[i * 4 + k] * o.m[k * 4 + j];
                }
            }
        }
        System.arraycopy(r, 0, m, 0, 16);
    }
}
