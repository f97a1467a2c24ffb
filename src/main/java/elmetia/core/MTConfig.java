/*
 * Builds the client and server Forge config specs and exposes their typed values through the
 * static CLIENT and SERVER holders. init must run before either holder is read, because both stay
 * null until then. Each spec is registered with the mod loading context under its own config type.
 * The client side holds three notification toggles under a "notification" section. The server side
 * holds the skill cost and a list of disabled skill names under "general", and each listed name is
 * checked against the known skill table.
 */
package elmetia.core;

import elmetia.data.player.MTSkill;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

import org.apache.commons.lang3.tuple.Pair;

public final class MTConfig {

    /**
     * Set only by init, so reading a value through CLIENT or SERVER before init dereferences null.
     */
    public static MTConfigClient CLIENT = null;
    public static MTConfigServer SERVER = null;

    private MTConfig() {}

    public static void init() {
        final ModLoadingContext ctx = ModLoadingContext.get();
        // configure runs the constructor against the builder and returns both the filled instance
        // and the finished spec, so the instance's value fields are bound to the spec registered
        // next.
        final Pair<MTConfigClient, ForgeConfigSpec> pairC = new ForgeConfigSpec.Builder().configure(MTConfigClient::new);
        CLIENT = pairC.getLeft();
        ctx.registerConfig(ModConfig.Type.CLIENT, pairC.getRight());
        final Pair<MTConfigServer, ForgeConfigSpec> pairS = new ForgeConfigSpec.Builder().configure(MTConfigServer::new);
        SERVER = pairS.getLeft();
        ctx.registerConfig(ModConfig.Type.SERVER, pairS.getRight());
    }

    public static final class MTConfigClient {

        /**
         * All three flags default to true, so every notification is shown until the player turns
         * it off.
         */
        public final ForgeConfigSpec.BooleanValue notifyChange;
        public final ForgeConfigSpec.BooleanValue notifyLost;
        public final ForgeConfigSpec.BooleanValue notifyRefund;

        public MTConfigClient(final ForgeConfigSpec.Builder builder) {
            builder.push("notification");
            notifyChange = builder
                    .comment("Displays a log message when you add or remove skills.")
                    .define("notifyChange", true);
            notifyLost = builder
                    .comment("Displays a log message when you die and lose skills.")
                    .define("notifyLost", true);
            notifyRefund = builder
                    .comment("Displays a log message when the skills are refunded.")
                    .define("notifyRefund", true);
        }
    }

    public static final class MTConfigServer {

        public final ForgeConfigSpec.IntValue cost;
        public final ForgeConfigSpec.ConfigValue<List<? extends String>> disabledSkills;

        public MTConfigServer(final ForgeConfigSpec.Builder builder) {
            builder.push("general");
            // The accepted range is 1 to 9 inclusive, with 3 as the default.
            cost = builder
                    .comment("Required experience levels to gain a skill.")
                    .defineInRange("cost", 3, 1, 9);
            // The default is an empty list, so no skill is disabled unless the server config names
            // one.
            disabledSkills = builder
                    .comment(new String[] {
                            "Skills to be disabled.",
                            "Each element is a string of the skill name specified in lowerCamelCase.",
                            "Example: disabledSkills = [\"attackM\", \"foodArmor\", \"criticalPlus\"]",
                            "Please refer to `assets/elmetia/lang/*.json` about skill names.",
                            "If you already have the disabled skills, all of your skills will be refunded as exp when logging in."
                    })
                    .defineList("disabledSkills", Arrays.asList(new String[]{}), // default
                            new Predicate<Object>() {
                                @Override
                                public boolean test(final Object input) {
                                    // Scans every page of MTSkill.SKILL and accepts an element as
                                    // soon as it equals some skill's name. For example, "attackM"
                                    // passes only if a skill with exactly that name exists on some
                                    // page, because String equality is case-sensitive. An element
                                    // that is not an equal string matches no name, so the method
                                    // returns false and the element is rejected.
                                    for (int page = 0; page < MTSkill.SKILL.size(); page++) {
                                        final List<MTSkill> skills = MTSkill.SKILL.get(page);
                                        if (skills.stream().anyMatch(new Predicate<MTSkill>() {
                                            @Override
                                            public boolean test(final MTSkill skill) {
                                                return input.equals(skill.name);
                                            }
                                        })) {
                                            return true;
                                        }
                                    }
                                    return false;
                                }
                            });
        }
    }
}
