// Stand-in for Minecraft's net.minecraft.client.renderer.Quaternion (not the real class).
package net.minecraft.client.renderer;

public final class Quaternion {
    float x;
    float y;
    float z;
    float w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    public Quaternion(Quaternion other) {
        this(other.x, other.y, other.z, other.w);
    }

    public void func_195890_a(Quaternion q) {
        float nx = w * q.x + x * q.w + y * q.z - z * q.y;
        float ny = w * q.y - x * q.z + y * q.w + z * q.x;
        float nz = w * q.z + x * q.y - y * q.x + z * q.w;
        float nw = w * q.w - x * q.x - y * q.y - z * q.z;
        x = nx;
        y = ny;
        z = nz;
        w = nw;
    }
}
