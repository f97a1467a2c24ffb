// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AbstractAttributeMap (not the real class).
package net.minecraft.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Concrete here and always creates ModifiableAttributeInstance; Minecraft's class is abstract.
 */
public class AbstractAttributeMap {
    private final Map<String, IAttributeInstance> attributesByName = new LinkedHashMap<>();

    public IAttributeInstance func_111151_a(IAttribute attribute) { return attributesByName.get(attribute.func_111108_a()); }

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        if (attributesByName.containsKey(attribute.func_111108_a())) throw new IllegalArgumentException("Attribute is already registered!");
        IAttributeInstance instance = new ModifiableAttributeInstance(this, attribute);
        attributesByName.put(attribute.func_111108_a(), instance);
        return instance;
    }
}
