// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AttributeModifier (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;
    /**
     * Set by func_111168_a but never read in this stub, while Minecraft's class has a getter for
     * it and uses it when saving modifiers.
     */
    private boolean isSaved = true;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() { return id; }

    public String func_111166_b() { return name; }

    public Operation func_220375_c() { return operation; }

    public double func_111164_d() { return amount; }

    public AttributeModifier func_111168_a(boolean saved) {
        this.isSaved = saved;
        return this;
    }

    @Override
    public boolean equals(Object o) { return o instanceof AttributeModifier && id.equals(((AttributeModifier) o).id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    @Override
    public String toString() { return "AttributeModifier{" + name + ", " + operation + " " + amount + ", " + id + "}"; }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL;

        public int func_220371_a() { return ordinal(); }

        public static Operation func_220372_a(int id) {
            if (id < 0 || id >= values().length) throw new IllegalArgumentException("No operation with value " + id);
            return values()[id];
        }
    }
}
