// Stand-in for Minecraft's net.minecraft.client.settings.KeyBinding (not the real class).
package net.minecraft.client.settings;

import net.minecraft.client.util.InputMappings;

public class KeyBinding {
    private final String description;
    private final String category;
    private final InputMappings.Input key;
    private boolean pressed;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this(description, InputMappings.Type.KEYSYM, keyCode, category);
    }

    public KeyBinding(String description, InputMappings.Type type, int code, String category) {
        this.description = description;
        this.category = category;
        this.key = new InputMappings.Input(type, code);
    }

    public InputMappings.Input getKey() {
        return key;
    }

    public void func_225593_a_(boolean pressed) {
        if (pressed) {
            // Each true queues a press here, whereas Minecraft's setter only stores the flag.
            ++pressTime;
        }
        this.pressed = pressed;
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        --pressTime;
        return true;
    }

    public boolean func_151470_d() {
        return pressed;
    }
}
