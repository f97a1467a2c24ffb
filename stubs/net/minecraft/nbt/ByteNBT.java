// Stand-in for Minecraft's net.minecraft.nbt.ByteNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public class ByteNBT extends NumberNBT {
    public ByteNBT(byte data) {
        super(data);
    }

    @Override
    public byte func_74732_a() {
        return 1;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        output.writeByte(func_209908_j().byteValue());
    }
}
