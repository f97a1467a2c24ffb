// Stand-in for Minecraft's net.minecraft.nbt.DoubleNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class DoubleNBT extends NumberNBT {
    public DoubleNBT(double data) {
        super(data);
    }

    @Override
    public byte func_74732_a() {
        return 6;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeDouble(func_209908_j().doubleValue());
    }
}
