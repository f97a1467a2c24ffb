/*
 * Tests cartoon, link, static and mole in a new game with the player Dev and one villager. Cartoon
 * is checked through the sounds recorded on the server world, the rendered particles and the
 * player's effectContexts map from smoke target to ticks left. Link and static are checked through
 * effects given on the server thread, and mole through positions after Host.travel between
 * dimension types. The cartoon tests switch to third-person view, and it is reset after every
 * test.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.core.MTSounds;
import elmetia.data.player.MTSkill;

import host.Host;

import java.util.Map;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Cartoon, link, static and mole. */
class UniqueEffectsTest
{
	private ServerPlayerEntity player;
	private VillagerEntity villager;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
		villager = Host.spawn(VillagerEntity::new);
	}
	
	@AfterEach
	void firstPerson()
	{
		// Host keeps one Minecraft across starts, so without this reset the third-person setting
		// of the cartoon tests would carry on into later tests.
		Host.mc.field_71474_y.field_74320_O = 0;
	}
	
	private Map<LivingEntity, Integer> smoke(ServerPlayerEntity p)
	{
		// Read as a map from smoke target to ticks left: 16 straight after a hit, 1 at the
		// fifteenth tick, and removed after the sixteenth.
		return SkillDataTest.data(p).effectContexts;
	}
	
	private void hit(LivingEntity target, EntityDamageSource source, float amount)
	{
		Host.server(() ->
		{
			// Clears the hurt cooldown so a hit right after another still lands.
			target.field_70172_ad = 0;
			target.func_70097_a(source, amount);
		});
	}
	
	private long cartoonSounds()
	{
		// Counts every cartoon sound the server world has recorded so far.
		return Host.serverWorld.sounds.stream().filter(s -> s.sound == MTSounds.ENTITY_PLAYER_SKILL_CARTOON).count();
	}
	
	@Test
	void cartoonHitPopsSoundsAndSmokesEveryFourTicksUntilItTimesOut()
	{
		SkillDataTest.give(player, MTSkill.cartoon);
		Host.mc.field_71474_y.field_74320_O = 1;
		Host.tick(51); // particles left by earlier tests run out
		while (player.field_70173_aa % 4 != 0) Host.tick(1);
		
		hit(villager, new EntityDamageSource("player", player), 4.0F);
		World.PlayedSound sound = Host.serverWorld.sounds.get(Host.serverWorld.sounds.size() - 1);
		// The pop sound plays at y equal to half the villager's func_213302_cg value, while the
		// popping particle checked next is centred at the full value.
		assertTrue(sound.sound == MTSounds.ENTITY_PLAYER_SKILL_CARTOON && sound.y == villager.func_213302_cg() * 0.5D);
		assertEquals("[popping]", ParticlesTest.render().toString());
		assertEquals(villager.func_213302_cg(), ParticlesTest.centre(0).field_72448_b, 1.0E-4D);
		assertEquals(16, smoke(player).get(villager).intValue());
		
		// Each of the 16 ticks renders 6 to 9 smoke particles; the countdown reaches 1 at tick 15,
		// the entry is gone after tick 16, and one tick later no smoke is left.
		for (int t = 1; t <= 16; t++)
		{
			Host.tick(1);
			long n = ParticlesTest.count(ParticlesTest.render(), "smoke");
			assertTrue(n >= 6 && n <= 9, "tick " + t + ": " + n + " smoke particles");
			if (t == 15) assertEquals(1, smoke(player).get(villager).intValue());
		}
		assertTrue(smoke(player).isEmpty());
		Host.tick(1);
		assertEquals(0, ParticlesTest.count(ParticlesTest.render(), "smoke"));
	}
	
	@Test
	void cartoonTakesPlainEntityHitsWithinFourBlocksAndDropsTargetsSixAway()
	{
		SkillDataTest.give(player, MTSkill.cartoon);
		Host.mc.field_71474_y.field_74320_O = 1;
		// An arrow, an indirect source, and then a direct hit with the villager moved to x 4.0
		// both fail the cartoon checks, so there is no sound and no smoke.
		hit(villager, new IndirectEntityDamageSource("arrow", villager, player), 4.0F);
		Host.server(() -> villager.func_70107_b(4.0D, 0.0D, 0.0D));
		hit(villager, new EntityDamageSource("player", player), 4.0F);
		assertEquals(0, cartoonSounds());
		assertTrue(smoke(player).isEmpty());
		
		// a mob hitting a cartoon player: the smoke stays with the player
		Host.server(() -> villager.func_70107_b(3.9D, 0.0D, 0.0D));
		hit(player, new EntityDamageSource("mob", villager), 1.0F);
		assertEquals(1, cartoonSounds());
		// The entry is keyed by the villager although the villager is the attacker here.
		assertEquals(16, smoke(player).get(villager).intValue());
		// At x 6.0 the villager is dropped from the map on the next tick, and its smoke stops at
		// once.
		Host.server(() -> villager.func_70107_b(6.0D, 0.0D, 0.0D));
		Host.tick(1);
		assertTrue(smoke(player).isEmpty());
		assertEquals(0, ParticlesTest.count(ParticlesTest.render(), "smoke"));
		
		Host.tick(9); // popping particles run out
		Host.server(() -> villager.func_70107_b(3.9D, 0.0D, 0.0D));
		// 10 damage is half the villager's health and must give 2 or 3 popping particles.
		hit(villager, new EntityDamageSource("player", player), 10.0F);
		long n = ParticlesTest.count(ParticlesTest.render(), "popping");
		assertTrue(n == 2 || n == 3, n + " popping particles for half the health");
		
		// both have cartoon: the smoke stays with the lower entity id
		ServerPlayerEntity toon = Host.join("Toon");
		SkillDataTest.give(toon, MTSkill.cartoon);
		hit(player, new EntityDamageSource("player", toon), 1.0F);
		// Toon hits Dev, and the entry ends up in Dev's map under Toon while Toon's map stays
		// empty.
		assertTrue(smoke(player).containsKey(toon) && smoke(toon).isEmpty());
	}
	
	@Test
	void linkPassesEffectsToTheNextLinkedPlayerAndStaticDeniesAttributeEffects()
	{
		ServerPlayerEntity linked = Host.join("Linked"), other = Host.join("Other");
		SkillDataTest.give(player, MTSkill.link);
		SkillDataTest.give(linked, MTSkill.link, MTSkill.static_);
		// Linked's speed before any effect, so the check below can show that no speed modifier was
		// applied.
		double speed = linked.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
		Host.server(() ->
		{
			// Of Dev's two effects, field_76430_j reaches Linked with its 200 ticks. Linked's
			// static skill refuses field_76424_c, both when it is passed on and when it is given
			// directly, and Linked's speed stays as read above.
			player.func_195064_c(new EffectInstance(Effects.field_76430_j, 200));
			player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200));
			assertTrue(player.func_70644_a(Effects.field_76430_j) && player.func_70644_a(Effects.field_76424_c));
			assertEquals(200, linked.func_70660_b(Effects.field_76430_j).func_76459_b());
			assertFalse(linked.func_195064_c(new EffectInstance(Effects.field_76424_c, 200)));
			assertFalse(linked.func_70644_a(Effects.field_76424_c));
			assertEquals(speed, linked.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e());
			// Other has no link and receives nothing.
			assertTrue(other.func_70651_bq().isEmpty());
			
			// An effect given to a player without link does not spread to the linked players.
			other.func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
			assertFalse(player.func_70644_a(Effects.field_76436_u) || linked.func_70644_a(Effects.field_76436_u));
		});
	}
	
	@Test
	void moleScalesOnlyTravelBetweenOverworldAndNetherByFour()
	{
		ServerPlayerEntity walker = Host.join("Walker");
		SkillDataTest.give(player, MTSkill.mole);
		Host.server(() ->
		{
			// Both start at x 40, z -20; with mole, Dev arrives in field_223228_b_ at 10, -5, a
			// quarter, while Walker keeps its place because travel here scales nothing itself.
			player.func_70107_b(40.0D, 64.0D, -20.0D);
			walker.func_70107_b(40.0D, 64.0D, -20.0D);
		});
		Host.travel(player, DimensionType.field_223228_b_);
		Host.travel(walker, DimensionType.field_223228_b_);
		assertEquals("10.0 64.0 -5.0", pos(player));
		assertEquals("40.0 64.0 -20.0", pos(walker));
		
		// Back in field_223227_a_, mole multiplies by 4 again, giving 40, -20.
		Host.travel(player, DimensionType.field_223227_a_);
		assertEquals("40.0 64.0 -20.0", pos(player));
		// Trips through field_223229_c_ leave the position alone, even the legs into and out of
		// field_223228_b_, so only travel between field_223227_a_ and field_223228_b_ is scaled.
		for (DimensionType d : new DimensionType[]{DimensionType.field_223229_c_, DimensionType.field_223228_b_, DimensionType.field_223229_c_}) Host.travel(player, d);
		assertEquals("40.0 64.0 -20.0", pos(player));
	}
	
	private static String pos(ServerPlayerEntity p)
	{
		// Double values joined with spaces, so whole numbers print as 10.0.
		return p.func_226277_ct_() + " " + p.func_226278_cu_() + " " + p.func_226281_cx_();
	}
}
