// Stand-in for Minecraft's net.minecraft.client.renderer.ActiveRenderInfo (not the real class).
package net.minecraft.client.renderer;

import net.minecraft.util.math.Vec3d;

public class ActiveRenderInfo {
    /**
     * This is never updated here, while Minecraft moves it with the view each frame.
     */
    public Vec3d position = new Vec3d(0.0D, 0.0D, 0.0D);
    public final Quaternion rotation = new Quaternion(0.0F, 0.0F, 0.0F, 1.0F);

    public Vec3d func_216785_c() {
        return position;
    }

    public Quaternion func_227995_f_() {
        return rotation;
    }
}
