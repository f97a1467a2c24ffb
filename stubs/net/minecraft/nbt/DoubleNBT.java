// Stand-in for Minecraft's net.minecraft.nbt.DoubleNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
    private final double data;

    public DoubleNBT(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeDouble(data);
    }

    @Override
    public int func_150287_d() {
        return (int)Math.floor(data);
    }

    @Override
    public byte func_150290_f() {
        return (byte)((int)Math.floor(data) & 0xFF);
    }

    @Override
    public double func_150286_g() {
        return data;
    }

    @Override
    public float func_150288_h() {
        return (float)data;
    }

    @Override
    public Number func_209908_j() {
        return data;
    }

    @Override
    public String toString() {
        return data + "d";
    }
}
