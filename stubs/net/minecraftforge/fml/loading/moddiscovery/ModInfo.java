// Stand-in for Forge's net.minecraftforge.fml.loading.moddiscovery.ModInfo (not the real class).
package net.minecraftforge.fml.loading.moddiscovery;

public class ModInfo {
    private final String modId;
    private final String displayName;
    private final String version;

    public ModInfo(String modId, String displayName, String version) {
        this.modId = modId;
        this.displayName = displayName;
        this.version = version;
    }

    public String getModId() {
        return modId;
    }

    @Override
    public String toString() {
        return displayName + " (" + modId + ") " + version;
    }
}
