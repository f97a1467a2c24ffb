// Stand-in for Forge's net.minecraftforge.client.event.InputEvent (not the real class).
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    public static class KeyInputEvent extends InputEvent {
        private final int key;
        private final int action;
        private final int modifiers;

        /**
         * scanCode is dropped here, unlike Forge, which keeps it.
         */
        public KeyInputEvent(int key, int scanCode, int action, int modifiers) {
            this.key = key;
            this.action = action;
            this.modifiers = modifiers;
        }

        public int getKey() {
            return key;
        }

        public int getAction() {
            return action;
        }

        public int getModifiers() {
            return modifiers;
        }
    }

    public static class MouseInputEvent extends InputEvent {
        private final int action;
        private final int mods;

        /**
         * button is dropped here, unlike Forge, which keeps it.
         */
        public MouseInputEvent(int button, int action, int mods) {
            this.action = action;
            this.mods = mods;
        }

        public int getAction() {
            return action;
        }

        public int getMods() {
            return mods;
        }
    }
}
