// Stand-in for Minecraft's net.minecraft.nbt.IntNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class IntNBT extends NumberNBT {
    public IntNBT(int data) {
        super(data);
    }

    @Override
    public byte func_74732_a() {
        return 3;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeInt(func_209908_j().intValue());
    }
}
