// Stand-in for Minecraft's net.minecraft.network.play.server.SExplosionPacket (not the real class).
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class SExplosionPacket implements IPacket<Object> {
    private final double posX;
    private final double posY;
    private final double posZ;
    private final float strength;
    private final List<BlockPos> affectedBlockPositions;
    private final float motionX;
    private final float motionY;
    private final float motionZ;

    public SExplosionPacket(double x, double y, double z, float strength, List<BlockPos> affectedBlocks, Vec3d motion) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.strength = strength;
        this.affectedBlockPositions = new ArrayList<>(affectedBlocks);
        this.motionX = motion == null ? 0.0F : (float)motion.field_72450_a;
        this.motionY = motion == null ? 0.0F : (float)motion.field_72448_b;
        this.motionZ = motion == null ? 0.0F : (float)motion.field_72449_c;
    }

    public float func_149149_c() {
        return motionX;
    }

    public float func_149144_d() {
        return motionY;
    }

    public float func_149147_e() {
        return motionZ;
    }

    public double func_149148_f() {
        return posX;
    }

    public double func_149143_g() {
        return posY;
    }

    public double func_149145_h() {
        return posZ;
    }

    public float func_149146_i() {
        return strength;
    }

    public List<BlockPos> func_149150_j() {
        return affectedBlockPositions;
    }
}
