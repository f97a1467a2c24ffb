/*
 * Declares the mod's key bindings as static fields and registers them with the client by scanning
 * its own fields reflectively.
 */
package elmetia.core;

import java.lang.reflect.Field;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.client.registry.ClientRegistry;

@OnlyIn(Dist.CLIENT)
public final class MTKeyBindings {

    /**
     * Created when the class first loads, with the translation key key.elmetia.skillGUI in the
     * key.categories.elmetia category.
     */
    public static final KeyBinding keySkillGUI = newKeyBinding("skillGUI", 80); // key 'P'

    private static KeyBinding newKeyBinding(final String keyName, final int key) {
        final String description = "key.elmetia." + keyName;
        return new KeyBinding(description, key, "key.categories.elmetia");
    }

    /**
     * Every field holding a KeyBinding is registered, so adding a binding only takes a new static
     * field here. A field that cannot be read is printed and skipped.
     */
    public static void registerKeyBindings() {
        final Field[] fields = MTKeyBindings.class.getDeclaredFields();
        for (final Field field : fields) {
            try {
                final Object object = field.get(null); // MTKeyBindings is all static members.
                if (object instanceof KeyBinding) {
                    final KeyBinding keyBinding = (KeyBinding)object;
                    ClientRegistry.registerKeyBinding(keyBinding);
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
