// Stand-in for Minecraft's net.minecraft.network.play.server.SExplosionPacket (not the real class).
package net.minecraft.network.play.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.IPacket;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

public class SExplosionPacket implements IPacket<Object> {
    private double posX;
    private double posY;
    private double posZ;
    private float strength;
    private List<BlockPos> affectedBlockPositions = new ArrayList<>();
    private float motionX;
    private float motionY;
    private float motionZ;

    public SExplosionPacket() {
    }

    public SExplosionPacket(double x, double y, double z, float strength, List<BlockPos> affectedBlocks, Vec3d motion) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.strength = strength;
        this.affectedBlockPositions = new ArrayList<>(affectedBlocks);
        if (motion != null) {
            this.motionX = (float)motion.field_72450_a;
            this.motionY = (float)motion.field_72448_b;
            this.motionZ = (float)motion.field_72449_c;
        }
    }

    @Override
    public void func_148837_a(PacketBuffer buf) {
        posX = buf.readFloat();
        posY = buf.readFloat();
        posZ = buf.readFloat();
        strength = buf.readFloat();
        int n = buf.readInt();
        affectedBlockPositions = new ArrayList<>(n);
        for (int i = 0; i < n; i++) {
            affectedBlockPositions.add(new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));
        }
        motionX = buf.readFloat();
        motionY = buf.readFloat();
        motionZ = buf.readFloat();
    }

    @Override
    public void func_148840_b(PacketBuffer buf) {
        buf.writeFloat((float)posX);
        buf.writeFloat((float)posY);
        buf.writeFloat((float)posZ);
        buf.writeFloat(strength);
        buf.writeInt(affectedBlockPositions.size());
        for (BlockPos p : affectedBlockPositions) {
            buf.writeInt(p.func_177958_n());
            buf.writeInt(p.func_177956_o());
            buf.writeInt(p.func_177952_p());
        }
        buf.writeFloat(motionX);
        buf.writeFloat(motionY);
        buf.writeFloat(motionZ);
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
