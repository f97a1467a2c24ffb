// Stand-in for Minecraft's net.minecraft.client.GameSettings (not the real class).
package net.minecraft.client;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.client.util.InputMappings;

/**
 * Holds only attack and inventory key bindings.
 */
public class GameSettings {
    public final KeyBinding field_74312_F = new KeyBinding("key.attack", InputMappings.Type.MOUSE, 0, "key.categories.gameplay");
    public final KeyBinding field_151445_Q = new KeyBinding("key.inventory", 69, "key.categories.inventory");
    public int field_74320_O;
}
