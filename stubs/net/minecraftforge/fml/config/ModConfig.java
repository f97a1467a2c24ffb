// Stand-in for Forge's net.minecraftforge.fml.config.ModConfig (not the real class).
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
    public enum Type { CLIENT, SERVER, COMMON }

    private final Type type;

    /**
     * The spec is dropped, unlike Forge.
     */
    public ModConfig(Type type, ForgeConfigSpec spec) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }
}
