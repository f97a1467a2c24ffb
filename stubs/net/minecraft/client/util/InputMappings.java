// Stand-in for Minecraft's net.minecraft.client.util.InputMappings (not the real class).
package net.minecraft.client.util;

public class InputMappings {
    public enum Type { KEYSYM, MOUSE }

    public static final class Input {
        private final Type type;
        private final int keyCode;

        public Input(Type type, int keyCode) {
            this.type = type;
            this.keyCode = keyCode;
        }

        public int func_197937_c() {
            return keyCode;
        }
    }
}
