// Stand-in for Minecraft's net.minecraft.network.play.server.SEntityVelocityPacket (not the real class).
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.Vec3d;

public class SEntityVelocityPacket implements IPacket<Object> {
    private final int entityID;
    private final int motionX;
    private final int motionY;
    private final int motionZ;

    public SEntityVelocityPacket(Entity entity) {
        this.entityID = entity.func_145782_y();
        Vec3d motion = entity.func_213322_ci();
        this.motionX = (int)(clamp(motion.field_72450_a) * 8000.0D);
        this.motionY = (int)(clamp(motion.field_72448_b) * 8000.0D);
        this.motionZ = (int)(clamp(motion.field_72449_c) * 8000.0D);
    }

    private static double clamp(double v) {
        return Math.max(-3.9D, Math.min(3.9D, v));
    }

    public int func_149412_c() {
        return entityID;
    }

    public int func_149411_d() {
        return motionX;
    }

    public int func_149410_e() {
        return motionY;
    }

    public int func_149409_f() {
        return motionZ;
    }
}
