// Stand-in for Forge's net.minecraftforge.registries.ForgeRegistryEntry (not the real class).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        if (registryName != null) {
            throw new IllegalStateException("Attempted to set registry name " + name + " of an entry already named " + registryName);
        }
        registryName = name;
        return (V) this;
    }

    public V setRegistryName(String name) {
        int colon = name.indexOf(':');
        if (colon >= 0) {
            // Prefixes are kept unchecked; Forge warns when one differs from the active mod's.
            return setRegistryName(new ResourceLocation(name));
        }
        return setRegistryName(new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name));
    }

    public ResourceLocation getRegistryName() {
        return registryName;
    }
}
