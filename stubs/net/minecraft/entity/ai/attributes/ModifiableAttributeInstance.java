// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.ModifiableAttributeInstance (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance implements IAttributeInstance {
    /**
     * Never used in this stub. Minecraft's instance caches its value and tells the attribute map
     * when the base value or modifiers change, so func_111126_e recomputes on every call here.
     */
    private final AbstractAttributeMap attributeMap;
    private final IAttribute genericAttribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public ModifiableAttributeInstance(AbstractAttributeMap attributeMap, IAttribute attribute) {
        this.attributeMap = attributeMap;
        this.genericAttribute = attribute;
        this.baseValue = attribute.func_111110_b();
    }

    @Override
    public IAttribute func_111123_a() { return genericAttribute; }

    @Override
    public double func_111125_b() { return baseValue; }

    @Override
    public void func_111128_a(double baseValue) { this.baseValue = baseValue; }

    @Override
    public Collection<AttributeModifier> func_111122_c() { return new ArrayList<>(modifiers.values()); }

    @Override
    public AttributeModifier func_111127_a(UUID id) { return modifiers.get(id); }

    @Override
    public boolean func_180374_a(AttributeModifier modifier) { return modifiers.containsKey(modifier.func_111167_a()); }

    @Override
    public void func_111121_a(AttributeModifier modifier) {
        if (func_180374_a(modifier)) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.func_111167_a(), modifier);
    }

    @Override
    public void func_111124_b(AttributeModifier modifier) { modifiers.remove(modifier.func_111167_a()); }

    @Override
    public double func_111126_e() {
        double added = baseValue;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.ADDITION) added += m.func_111164_d();
        }
        double value = added;
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_BASE) value += added * m.func_111164_d();
        }
        for (AttributeModifier m : modifiers.values()) {
            if (m.func_220375_c() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1.0 + m.func_111164_d();
        }
        return genericAttribute.func_111109_a(value);
    }
}
