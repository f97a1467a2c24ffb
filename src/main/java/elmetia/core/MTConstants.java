/*
 * Holds the mod id, a writable slot for the mod's ModInfo, and a yellow, bold "[Flexible Skills]"
 * prefix that resets formatting and ends with a space.
 */
package elmetia.core;

import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;

public final class MTConstants {

    public static final String MODID = "elmetia";
    public static ModInfo MOD_INFO;
    public static final String NOTE = TextFormatting.YELLOW + "" + TextFormatting.BOLD + "[Flexible Skills]" + TextFormatting.RESET + " ";

    private MTConstants() {}
}
