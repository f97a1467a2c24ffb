// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.RangedAttribute (not the real class).
package net.minecraft.entity.ai.attributes;

public class RangedAttribute implements IAttribute {
    private final IAttribute parent;
    private final String name;
    private final double defaultValue, minimumValue, maximumValue;
    private boolean shouldWatch;

    public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
        // One message covers all three range checks, where Minecraft's class throws a separate
        // message for each.
        if (minimumValue > maximumValue || defaultValue < minimumValue || defaultValue > maximumValue) {
            throw new IllegalArgumentException("Bad range for attribute " + name);
        }
        this.parent = parent;
        this.name = name;
        this.defaultValue = defaultValue;
        this.minimumValue = minimumValue;
        this.maximumValue = maximumValue;
    }

    public RangedAttribute func_111112_a(boolean shouldWatch) {
        this.shouldWatch = shouldWatch;
        return this;
    }

    @Override
    public String func_111108_a() { return name; }

    @Override
    public double func_111109_a(double value) { return Math.max(minimumValue, Math.min(maximumValue, value)); }

    @Override
    public double func_111110_b() { return defaultValue; }

    @Override
    public boolean func_111111_c() { return shouldWatch; }

    @Override
    public IAttribute func_180372_d() { return parent; }

    @Override
    public String toString() { return name; }
}
