/*
 * Declares the mod's sound events, registers them with the game's sound registry, and builds a
 * two-way map between sounds and integer ids. registerSounds first names and registers each
 * SoundEvent field of this class. It then numbers the vanilla SoundEvents fields followed by this
 * class's own fields. getSound and getSoundID give results only after registerSounds has run.
 */
package elmetia.core;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.registries.IForgeRegistry;

public final class MTSounds {

    private MTSounds() {}

    public static final SoundEvent ENTITY_PLAYER_SKILL_ALLOCATED = new SoundEvent(new ResourceLocation(MTConstants.MODID, "entity.player.skill.allocated"));

    public static final SoundEvent ENTITY_PLAYER_SKILL_HIGHJUMP = new SoundEvent(new ResourceLocation(MTConstants.MODID, "entity.player.skill.highjump"));
    public static final SoundEvent ENTITY_PLAYER_SKILL_COWARD = new SoundEvent(new ResourceLocation(MTConstants.MODID, "entity.player.skill.coward"));
    public static final SoundEvent ENTITY_PLAYER_SKILL_CARTOON = new SoundEvent(new ResourceLocation(MTConstants.MODID, "entity.player.skill.cartoon"));

    private static final HashMap<Integer, SoundEvent> mapIdToSound = new HashMap<>();
    private static final HashMap<SoundEvent, Integer> mapSoundToId = new HashMap<>();

    /**
     * Returns null for an id that was never assigned.
     */
    public static SoundEvent getSound(final int soundID) {
        return mapIdToSound.get(soundID);
    }
    /**
     * Unboxing the lookup throws NullPointerException for a sound that has no id.
     */
    public static int getSoundID(final SoundEvent sound) {
        return mapSoundToId.get(sound);
    }

    public static void registerSounds(final IForgeRegistry<SoundEvent> registry) {
        final List<Field> fields_MTSounds = Arrays.asList(MTSounds.class.getDeclaredFields());
        for (final Field field : fields_MTSounds) {
            // Only fields declared exactly as SoundEvent pass this check, which skips the two id
            // maps.
            if (field.getType() != SoundEvent.class) {
                continue;
            }
            try {
                final SoundEvent sound = (SoundEvent)field.get(null); // MTSounds is all static members.
                // The registry name is the field name in lower case, so
                // ENTITY_PLAYER_SKILL_HIGHJUMP is named entity_player_skill_highjump.
                final String name = field.getName().toLowerCase();
                sound.setRegistryName(name);
                registry.register(sound);
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }

        final List<Field> fields_SoundEvents = Arrays.asList(SoundEvents.class.getDeclaredFields());
        final List<Field> fields_allSounds = new ArrayList<>();
        fields_allSounds.addAll(fields_SoundEvents);
        fields_allSounds.addAll(fields_MTSounds);
        // Vanilla sounds are numbered first, so the mod's sounds get the highest ids. The counter
        // moves only after a successful read, so a field that fails to read uses up no id.
        int soundID = 0;
        for (final Field field : fields_allSounds) {
            if (field.getType() != SoundEvent.class) {
                continue;
            }
            try {
                final SoundEvent sound = (SoundEvent)field.get(null); // SoundEvents.class is all static members.
                mapIdToSound.put(soundID, sound);
                mapSoundToId.put(sound, soundID);
                ++soundID;
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
