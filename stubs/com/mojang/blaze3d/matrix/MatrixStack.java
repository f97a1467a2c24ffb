// Stand-in for Minecraft's com.mojang.blaze3d.matrix.MatrixStack (not the real class).
package com.mojang.blaze3d.matrix;

import net.minecraft.client.renderer.Matrix4f;

public class MatrixStack {
    /**
     * Keeps one fixed entry; the game's class stacks entries for push and pop.
     */
    private final Entry last = new Entry();

    public void func_227861_a_(double x, double y, double z) {
        Matrix4f t = new Matrix4f();
        t.m[3] = (float)x;
        t.m[7] = (float)y;
        t.m[11] = (float)z;
        last.matrix.mul(t);
    }

    public void func_227862_a_(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0] = x;
        s.m[5] = y;
        s.m[10] = z;
        last.matrix.mul(s);
    }

    public Entry func_227866_c_() {
        return last;
    }

    public static final class Entry {
        private final Matrix4f matrix = new Matrix4f();

        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
