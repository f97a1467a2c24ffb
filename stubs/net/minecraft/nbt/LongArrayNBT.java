// Stand-in for Minecraft's net.minecraft.nbt.LongArrayNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayNBT implements INBT {
    private final long[] data;

    public LongArrayNBT(long[] data) {
        this.data = data;
    }

    public long[] func_197652_h() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 12;
    }

    @Override
    public INBT func_74737_b() {
        return new LongArrayNBT(data.clone());
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (long v : data) {
            output.writeLong(v);
        }
    }

    @Override
    public String func_150285_a_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LongArrayNBT && Arrays.equals(((LongArrayNBT)o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    @Override
    public String toString() {
        return "[L;" + Arrays.toString(data).replaceAll("[\\[\\]]", "") + "]";
    }
}
