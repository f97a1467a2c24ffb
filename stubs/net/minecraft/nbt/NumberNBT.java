// Stand-in for Minecraft's net.minecraft.nbt.NumberNBT (not the real class).
package net.minecraft.nbt;

public abstract class NumberNBT implements INBT {
    public abstract int func_150287_d();

    public abstract byte func_150290_f();

    public abstract double func_150286_g();

    public abstract float func_150288_h();

    public abstract Number func_209908_j();

    @Override
    public INBT func_74737_b() {
        return this;
    }

    @Override
    public String func_150285_a_() {
        return func_209908_j().toString();
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((NumberNBT)o).func_209908_j().equals(func_209908_j());
    }

    @Override
    public int hashCode() {
        return func_209908_j().hashCode();
    }
}
