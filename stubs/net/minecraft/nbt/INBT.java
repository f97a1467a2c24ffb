// Stand-in for Minecraft's net.minecraft.nbt.INBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public interface INBT {
    byte func_74732_a();

    INBT func_74737_b();

    void func_74734_a(DataOutput output) throws IOException;

    String func_150285_a_();
}
