// Stand-in for Minecraft's net.minecraft.nbt.FloatNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class FloatNBT extends NumberNBT {
    public FloatNBT(float data) {
        super(data);
    }

    @Override
    public byte func_74732_a() {
        return 5;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeFloat(func_209908_j().floatValue());
    }
}
