// Stand-in for Forge's net.minecraftforge.fml.ModList (not the real class).
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private volatile List<ModInfo> mods = Collections.emptyList();

    public static ModList get() {
        return INSTANCE;
    }

    /**
     * Stub-only setter; Forge fills the list itself during loading.
     */
    public static void setMods(List<ModInfo> mods) {
        INSTANCE.mods = Collections.unmodifiableList(new ArrayList<>(mods));
    }

    public List<ModInfo> getMods() {
        return mods;
    }
}
