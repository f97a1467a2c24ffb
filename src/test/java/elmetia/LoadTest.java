/*
 * Starts the host once and checks what the mod registered: its event bus targets, the messages of
 * its channel, the skill GUI key, its sounds and particle types after the vanilla ones, and its
 * configs. Sound and particle IDs are checked against counts of vanilla entries taken by
 * reflection, so they follow straight after those entries.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.core.MTKeyBindings;
import elmetia.core.MTParticles;
import elmetia.core.MTSounds;
import elmetia.event.client.MTEventParticle;

import host.Host;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.network.simple.SimpleChannel;

import org.junit.jupiter.api.Test;

/** The host loads the mod as FML does. */
class LoadTest
{
	@Test
	void loadsHandlersMessagesKeySoundsParticlesAndConfigs() throws Exception
	{
		Host.start();
		
		List<String> handlers = ((EventBus)MinecraftForge.EVENT_BUS).targets().stream()
				.map(t -> t.getClass().getName()).filter(n -> n.startsWith("elmetia.event.")).collect(Collectors.toList());
		// Thirteen targets whose class names start with elmetia.event., one of them
		// MTEventParticle.
		assertEquals(13, handlers.size());
		assertTrue(handlers.contains(MTEventParticle.class.getName()));
		// The first channel with any messages must have exactly 6.
		assertEquals(6, SimpleChannel.channels().stream().filter(c -> c.messageCount() > 0).findFirst().get().messageCount());
		
		assertTrue(ClientRegistry.KEY_BINDINGS.contains(MTKeyBindings.keySkillGUI));
		// The skill GUI key is registered with key code 80.
		assertEquals(80, MTKeyBindings.keySkillGUI.getKey().func_197937_c());
		
		long vanillaSounds = Arrays.stream(SoundEvents.class.getDeclaredFields()).filter(f -> f.getType() == SoundEvent.class).count();
		assertEquals(4, Host.SOUNDS.getValues().size());
		assertSame(MTSounds.ENTITY_PLAYER_SKILL_HIGHJUMP, Host.SOUNDS.getValue(new ResourceLocation("elmetia", "entity_player_skill_highjump")));
		// The number of SoundEvent fields in SoundEvents is the ID of
		// ENTITY_PLAYER_SKILL_ALLOCATED, and that number plus 3 gives ENTITY_PLAYER_SKILL_CARTOON.
		assertEquals(vanillaSounds, MTSounds.getSoundID(MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED));
		assertSame(MTSounds.ENTITY_PLAYER_SKILL_CARTOON, MTSounds.getSound((int)vanillaSounds + 3));
		
		// The last 7 entries of TYPE are the mod's; SKILL_ALLOCATED is at vanillaParticles and
		// POPPING3 at vanillaParticles + 6, and TYPE starts with the first field declared in
		// ParticleTypes.
		int vanillaParticles = MTParticles.TYPE.size() - 7;
		assertTrue(vanillaParticles > 0 && MTParticles.TYPE.get(0) == ParticleTypes.class.getDeclaredFields()[0].get(null));
		assertEquals(vanillaParticles, MTParticles.ID.get(MTParticles.SKILL_ALLOCATED));
		assertSame(MTParticles.POPPING3, MTParticles.TYPE.get(vanillaParticles + 6));
		assertTrue(MTParticles.SMOKE1.getConstructor() != null);
		
		// Exactly two configs, CLIENT then SERVER, in that order.
		assertEquals(Arrays.asList(ModConfig.Type.CLIENT, ModConfig.Type.SERVER),
				ModLoadingContext.get().configs.stream().map(ModConfig::getType).collect(Collectors.toList()));
	}
}
