/*
 * Checks the vulnerability skills and stable on the server player by placing blocks, applying
 * effects and hits, and reading health, effect durations, recorded particles and sounds, and
 * motion. The fire count is read from Entity's private fire field by reflection through
 * MTUtil.getValue. Tests that tick the host read results after Host.tick, while the fall and
 * explosion tests run wholly inside one Host.server call.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import host.Host;

import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Fire, lava, water, poison, falls, hits and explosions hurt the vulnerable players more. */
class HazardsTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	private int fire()
	{
		return (Integer)MTUtil.getValue(Entity.class, player, "fire");
	}
	
	@Test
	void vulnerableFBurnsFiveTimesLongerAndQuartersFireResistance()
	{
		SkillDataTest.give(player, MTSkill.vulnerableF);
		Host.server(() -> player.func_70015_d(8));
		Host.tick(1);
		// func_70015_d(8) leaves 799 after one tick, and it drops by one each tick after that.
		assertEquals(799, fire());
		Host.tick(1);
		assertEquals(798, fire());
		Host.server(() ->
		{
			player.func_195064_c(new EffectInstance(Effects.field_76426_n, 1000));
			player.func_195064_c(new EffectInstance(Effects.field_76424_c, 1000));
		});
		// field_76426_n's 1000 is stored as 250, a quarter, while field_76424_c keeps its 1000.
		assertEquals(250, player.func_70660_b(Effects.field_76426_n).func_76459_b());
		assertEquals(1000, player.func_70660_b(Effects.field_76424_c).func_76459_b());
	}
	
	@Test
	void vulnerableLIgnitesNearLavaAndDiesInItDespiteFireResistance()
	{
		SkillDataTest.give(player, MTSkill.vulnerableL);
		Host.server(() -> Host.serverWorld.func_180501_a(new BlockPos(2, 0, 0), Blocks.field_150353_l.func_176223_P(), 3));
		Host.tick(1);
		// A field_150353_l block two blocks away on x sets the player burning within one tick.
		assertTrue(player.func_70027_ad());
		Host.server(() ->
		{
			player.func_195064_c(new EffectInstance(Effects.field_76426_n, 1000));
			Host.serverWorld.func_180501_a(new BlockPos(0, 0, 0), Blocks.field_150353_l.func_176223_P(), 3);
		});
		Host.tick(1);
		// With the block also at the origin, health reaches 0 within a tick, though field_76426_n
		// is still active.
		assertEquals(0.0F, player.func_110143_aJ());
		assertTrue(player.func_70644_a(Effects.field_76426_n));
	}
	
	@Test
	void vulnerableWDrownsAtOnceVulnerablePDiesOfPoisonVulnerableIShortInvincibility()
	{
		SkillDataTest.give(player, MTSkill.vulnerableW, MTSkill.vulnerableP, MTSkill.vulnerableI);
		Host.server(() -> Host.serverWorld.func_180501_a(new BlockPos(0, 1, 0), Blocks.field_150355_j.func_176223_P(), 3));
		Host.tick(20);
		// After 20 ticks with field_150355_j at (0, 1, 0), health is 18 and 8 field_197612_e
		// particles have been recorded.
		assertEquals(18.0F, player.func_110143_aJ());
		assertEquals(8, Host.serverWorld.particles.stream().filter(p -> p.type == ParticleTypes.field_197612_e).count());
		
		Host.server(() ->
		{
			Host.serverWorld.func_180501_a(new BlockPos(0, 1, 0), Blocks.field_150350_a.func_176223_P(), 3);
			player.field_70172_ad = 0;
			player.func_70097_a(DamageSource.field_76377_j, 3.0F);
			// With vulnerableI, a 3 hit leaves field_70172_ad at 12.
			assertEquals(12, player.field_70172_ad);
			player.field_70172_ad = 0;
			player.func_70606_j(1.0F);
			player.func_195064_c(new EffectInstance(Effects.field_76436_u, 100));
		});
		Host.tick(1);
		// At 1 health, field_76436_u takes the last point within one tick with vulnerableP.
		assertEquals(0.0F, player.func_110143_aJ());
	}
	
	@Test
	void vulnerableGFallsFromOneBlockAndCarriesItsRiders()
	{
		SkillDataTest.give(player, MTSkill.vulnerableG);
		VillagerEntity rider = Host.spawn(VillagerEntity::new);
		Host.server(() ->
		{
			rider.func_184220_m(player);
			player.func_225503_b_(5.0F, 1.0F);
			// With the villager riding, func_225503_b_(5, 1) costs the player 4 and the rider 2,
			// and field_187804_ed is the last sound recorded.
			assertEquals(16.0F, player.func_110143_aJ());
			assertEquals(18.0F, rider.func_110143_aJ());
			assertEquals(SoundEvents.field_187804_ed, Host.serverWorld.sounds.get(Host.serverWorld.sounds.size() - 1).sound);
			
			rider.func_184210_p();
			player.field_70172_ad = 0;
			player.func_195064_c(new EffectInstance(Effects.field_76430_j, 100));
			player.func_225503_b_(7.0F, 1.0F);
			// Dismounted and with field_76430_j active, func_225503_b_(7, 1) costs 5, from 16 to
			// 11, and the last sound is field_187736_dY.
			assertEquals(11.0F, player.func_110143_aJ());
			assertEquals(SoundEvents.field_187736_dY, Host.serverWorld.sounds.get(Host.serverWorld.sounds.size() - 1).sound);
		});
	}
	
	@Test
	void vulnerableEIsBlownFourTimesFartherAndStableNotAtAll()
	{
		SkillDataTest.give(player, MTSkill.vulnerableE);
		Host.server(() ->
		{
			player.func_70107_b(2.0D, 0.0D, 0.0D);
			Explosion blast = new Explosion(Host.serverWorld, null, 0.0D, 0.0D, 0.0D, 2.0F, false, Explosion.Mode.NONE);
			blast.func_77278_a();
			assertEquals(9.0F, player.func_110143_aJ());
			// The expected push is the unit vector from the blast at the origin toward (2, 1.62),
			// times 2.0: len is about 2.574, so x is about 1.554 and y about 1.259.
			double len = Math.sqrt(4.0D + 1.62D * 1.62D);
			Vec3d push = player.func_213322_ci();
			assertEquals(2.0D / len * 2.0D, push.field_72450_a, 1.0E-5D);
			assertEquals(1.62D / len * 2.0D, push.field_72448_b, 1.0E-5D);
			// The blast records the same vector for the player that was applied to its motion.
			assertEquals(push, blast.func_77277_b().get(player));
			
			SkillDataTest.data(player).set(MTSkill.vulnerableE, false);
			SkillDataTest.data(player).set(MTSkill.stable, true);
			player.func_70606_j(20.0F);
			player.field_70172_ad = 0;
			player.func_213317_d(Vec3d.field_186680_a);
			blast = new Explosion(Host.serverWorld, null, 0.0D, 0.0D, 0.0D, 2.0F, false, Explosion.Mode.NONE);
			blast.func_77278_a();
			// With stable instead, the same blast still takes health to 9 but leaves motion at
			// zero and records no push for the player.
			assertEquals(9.0F, player.func_110143_aJ());
			assertEquals(Vec3d.field_186680_a, player.func_213322_ci());
			assertFalse(blast.func_77277_b().containsKey(player));
		});
	}
}
