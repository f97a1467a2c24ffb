// Stand-in for Minecraft's net.minecraft.world.GameRules (not the real class).
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * Rule values are created lazily from each key's factory on first lookup and then cached per
 * instance.
 */
public class GameRules {
    public static final RuleKey<BooleanValue> field_223602_e = new RuleKey<>("doMobLoot", () -> new BooleanValue(true));

    private final Map<RuleKey<?>, Object> rules = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T func_223585_a(RuleKey<T> key) {
        return (T)rules.computeIfAbsent(key, k -> k.factory.get());
    }

    public boolean func_223586_b(RuleKey<BooleanValue> key) {
        return func_223585_a(key).func_223572_a();
    }

    public static final class RuleKey<T> {
        private final String name;
        private final Supplier<T> factory;

        public RuleKey(String name, Supplier<T> factory) {
            this.name = name;
            this.factory = factory;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static class BooleanValue {
        private final boolean value;

        public BooleanValue(boolean value) {
            this.value = value;
        }

        public boolean func_223572_a() {
            return value;
        }
    }
}
