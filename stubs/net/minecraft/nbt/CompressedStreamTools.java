// Stand-in for Minecraft's net.minecraft.nbt.CompressedStreamTools (not the real class).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {
    public static void func_74800_a(CompoundNBT compound, DataOutput output) throws IOException {
        output.writeByte(10);
        output.writeUTF("");
        compound.func_74734_a(output);
    }

    public static CompoundNBT func_74794_a(DataInput input) throws IOException {
        if (input.readByte() != 10) {
            throw new IOException("Root tag must be a named compound tag");
        }
        input.readUTF();
        return (CompoundNBT)read(10, input, 0);
    }

    private static INBT read(int id, DataInput in, int depth) throws IOException {
        if (depth > 512) {
            throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
        }
        switch (id) {
        case 1: return new ByteNBT(in.readByte());
        case 3: return new IntNBT(in.readInt());
        case 5: return new FloatNBT(in.readFloat());
        case 6: return new DoubleNBT(in.readDouble());
        case 8: return new StringNBT(in.readUTF());
        case 10: {
            CompoundNBT c = new CompoundNBT();
            for (int type; (type = in.readByte()) != 0; ) {
                String key = in.readUTF();
                c.func_218657_a(key, read(type, in, depth + 1));
            }
            return c;
        }
        case 11: {
            int[] a = new int[in.readInt()];
            for (int i = 0; i < a.length; i++) {
                a[i] = in.readInt();
            }
            return new IntArrayNBT(a);
        }
        // Only the tag types in the cases above can be read here; short, long, byte-array, list
        // and long-array tags fail, while Minecraft reads them all.
        default: throw new IOException("Unknown NBT tag type " + id);
        }
    }
}
