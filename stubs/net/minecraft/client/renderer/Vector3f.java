// Stand-in for Minecraft's net.minecraft.client.renderer.Vector3f (not the real class).
package net.minecraft.client.renderer;

public final class Vector3f {
    public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);
    private float x;
    private float y;
    private float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float func_195899_a() {
        return x;
    }

    public float func_195900_b() {
        return y;
    }

    public float func_195902_c() {
        return z;
    }

    public void func_195898_a(float f) {
        x *= f;
        y *= f;
        z *= f;
    }

    public void func_195904_b(float dx, float dy, float dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public Quaternion func_229193_c_(float radians) {
        float s = (float)Math.sin(radians / 2.0F);
        return new Quaternion(x * s, y * s, z * s, (float)Math.cos(radians / 2.0F));
    }

    public void func_214905_a(Quaternion q) {
        Quaternion r = new Quaternion(q);
        r.func_195890_a(new Quaternion(x, y, z, 0.0F));
        r.func_195890_a(new Quaternion(-q.x, -q.y, -q.z, q.w));
        x = r.x;
        y = r.y;
        z = r.z;
    }
}
