// Stand-in for Minecraft's net.minecraft.nbt.CompoundNBT (not the real class).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Typed setters and getters exist here only for byte, int, float, double, boolean, string,
 * int-array and compound values; Minecraft's CompoundNBT also has them for short, long, byte
 * arrays, long arrays, lists and UUIDs.
 */
public class CompoundNBT implements INBT {
    private final Map<String, INBT> tagMap = new HashMap<>();

    public Set<String> func_150296_c() {
        return tagMap.keySet();
    }

    public INBT func_218657_a(String key, INBT value) {
        if (value == null) {
            throw new IllegalArgumentException("Invalid null NBT value with key " + key);
        }
        return tagMap.put(key, value);
    }

    public INBT func_74781_a(String key) {
        return tagMap.get(key);
    }

    public byte func_150299_b(String key) {
        INBT tag = tagMap.get(key);
        return tag == null ? 0 : tag.func_74732_a();
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    public boolean func_150297_b(String key, int type) {
        int id = func_150299_b(key);
        return id == type || (type == 99 && id >= 1 && id <= 6);
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, new ByteNBT(value));
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, new IntNBT(value));
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, new FloatNBT(value));
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, new DoubleNBT(value));
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, new StringNBT(value));
    }

    public void func_74783_a(String key, int[] value) {
        tagMap.put(key, new IntArrayNBT(value));
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte)(value ? 1 : 0));
    }

    private NumberNBT number(String key) {
        return func_150297_b(key, 99) ? (NumberNBT)tagMap.get(key) : null;
    }

    public byte func_74771_c(String key) {
        NumberNBT n = number(key);
        return n == null ? 0 : n.func_150290_f();
    }

    public int func_74762_e(String key) {
        NumberNBT n = number(key);
        return n == null ? 0 : n.func_150287_d();
    }

    public float func_74760_g(String key) {
        NumberNBT n = number(key);
        return n == null ? 0.0F : n.func_150288_h();
    }

    public double func_74769_h(String key) {
        NumberNBT n = number(key);
        return n == null ? 0.0D : n.func_150286_g();
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public String func_74779_i(String key) {
        return func_150297_b(key, 8) ? tagMap.get(key).func_150285_a_() : "";
    }

    public int[] func_74759_k(String key) {
        return func_150297_b(key, 11) ? ((IntArrayNBT)tagMap.get(key)).func_150302_c() : new int[0];
    }

    public CompoundNBT func_74775_l(String key) {
        return func_150297_b(key, 10) ? (CompoundNBT)tagMap.get(key) : new CompoundNBT();
    }

    public CompoundNBT func_197643_a(CompoundNBT other) {
        for (String key : other.tagMap.keySet()) {
            INBT value = other.tagMap.get(key);
            if (value.func_74732_a() == 10 && func_150297_b(key, 10)) {
                func_74775_l(key).func_197643_a((CompoundNBT)value);
            } else {
                tagMap.put(key, value.func_74737_b());
            }
        }
        return this;
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    @Override
    public CompoundNBT func_74737_b() {
        CompoundNBT copy = new CompoundNBT();
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            copy.tagMap.put(e.getKey(), e.getValue().func_74737_b());
        }
        return copy;
    }

    @Override
    public void func_74734_a(DataOutput output) throws IOException {
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            output.writeByte(e.getValue().func_74732_a());
            output.writeUTF(e.getKey());
            e.getValue().func_74734_a(output);
        }
        output.writeByte(0);
    }

    @Override
    public String func_150285_a_() {
        return toString();
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof CompoundNBT && ((CompoundNBT)o).tagMap.equals(tagMap));
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    /**
     * Keys are printed as stored, never quoted, while Minecraft's quotes a key that holds
     * characters outside letters, digits and a few symbols.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, INBT> e : tagMap.entrySet()) {
            sb.append(sb.length() == 1 ? "" : ",").append(e.getKey()).append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
