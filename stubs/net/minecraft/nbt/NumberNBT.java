// Stand-in for Minecraft's net.minecraft.nbt.NumberNBT (not the real class).
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    private final Number data;

    protected NumberNBT(Number data) {
        this.data = data;
    }

    public int func_150287_d() {
        return data.intValue();
    }

    public byte func_150290_f() {
        return data.byteValue();
    }

    public double func_150286_g() {
        return data.doubleValue();
    }

    public float func_150288_h() {
        return data.floatValue();
    }

    public Number func_209908_j() {
        return data;
    }

    @Override
    public INBT func_74737_b() {
        return this;
    }

    /**
     * Gives the bare number here; Minecraft's gives tag text with a type suffix, such as 1b.
     */
    @Override
    public String func_150285_a_() {
        return data.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumberNBT)o).data.equals(data);
    }

    @Override
    public int hashCode() {
        return data.hashCode();
    }
}
