// Stand-in for Minecraft's net.minecraft.nbt.IntArrayNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * Unlike Minecraft's IntArrayNBT, this stub is not a list of IntNBT elements.
 */
public class IntArrayNBT implements INBT {
    private final int[] data;

    public IntArrayNBT(int[] data) {
        this.data = data;
    }

    public int[] func_150302_c() {
        return data;
    }

    @Override
    public byte func_74732_a() {
        return 11;
    }

    @Override
    public INBT func_74737_b() {
        return new IntArrayNBT(data.clone());
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(data.length);
        for (int v : data) {
            output.writeInt(v);
        }
    }

    @Override
    public String func_150285_a_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntArrayNBT && Arrays.equals(((IntArrayNBT)o).data, data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }

    /**
     * Prints "[I;1, 2, 3]" with spaces here, where Minecraft's prints "[I;1,2,3]".
     */
    @Override
    public String toString() {
        return "[I;" + Arrays.toString(data).replaceAll("[\\[\\]]", "") + "]";
    }
}
