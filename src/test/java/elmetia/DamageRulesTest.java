/*
 * Checks how skill flags change the health lost to one hit: only gives the player an exact skill
 * set, and hurt measures health before and after a single hit on the server thread. Each
 * measurement resets health and zeroes field_70172_ad first, so a hit earlier in the same test
 * cannot change the next result. melee first advances the host by a number of ticks, so the tick
 * count sets how much cooldown has passed before the swing. Every expected number builds on the
 * 4.0 attribute value set in setup.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import elmetia.data.damage.MTDamageSourceCoward;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;

import host.Host;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.world.Difficulty;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The damage rules of onLivingHurt for attacker and target skills, and the non-fatal damage. */
class DamageRulesTest
{
	private ServerPlayerEntity player;
	private VillagerEntity villager;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
		villager = Host.spawn(VillagerEntity::new);
		Host.server(() ->
		{
			// Every melee expectation below is derived from this 4.0 value; changing it shifts
			// them all.
			player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D);
			// Puts the villager at a fixed spot, z = 2, so the player's swing has a target.
			villager.func_70107_b(0.0D, 0.0D, 2.0D);
		});
	}
	
	/** The player has exactly these skills. */
	private void only(MTSkill... skills)
	{
		Host.server(() ->
		{
			MTEDataSkill data = SkillDataTest.data(player);
			// Clears every skill on every page of MTSkill.SKILL, so skills from an earlier only
			// call in the same test do not stack with the new ones.
			MTSkill.SKILL.forEach(page -> page.forEach(s -> data.set(s, false)));
		});
		SkillDataTest.give(player, skills);
	}
	
	/** The health an entity at the given health loses to one hit. */
	private float hurt(LivingEntity target, float health, Runnable hit)
	{
		// Returns the starting health minus the health after the hit, which is the loss; the work
		// runs on the server thread and its value comes back through Host.server.
		return Host.server(() ->
		{
			target.func_70606_j(health);
			// Zeroed before each hit so state left by the previous hit cannot shrink this one.
			target.field_70172_ad = 0;
			hit.run();
			return health - target.func_110143_aJ();
		});
	}
	
	private float hurt(LivingEntity target, DamageSource source, float amount)
	{
		return hurt(target, 20.0F, () -> target.func_70097_a(source, amount));
	}
	
	/** The cooldown runs for some ticks, then the player hits the villager, falling for a critical hit if asked. */
	private float melee(int ticks, boolean critical)
	{
		Host.tick(ticks);
		Host.server(() ->
		{
			// The falling case for a critical hit sets field_70143_R to 1.0 and field_70122_E to
			// false; the plain case sets 0.0 and true.
			player.field_70143_R = critical ? 1.0F : 0.0F;
			player.field_70122_E = !critical;
		});
		return hurt(villager, 20.0F, () -> player.func_71059_n(villager));
	}
	
	private DamageSource arrow(Entity shooter)
	{
		// The direct entity is a fresh bare Entity and the indirect one is the shooter, so the
		// shooter's skills apply to the arrow.
		return new IndirectEntityDamageSource("arrow", new Entity(Host.serverWorld), shooter);
	}
	
	@Test
	void meleeSkillsAddWithCooldownOnlyOnTheModsAttack()
	{
		only(MTSkill.attackM);
		// A plain 4-damage source from the player loses exactly 4: attackM adds nothing outside
		// the player's own swing.
		assertEquals(4.0F, hurt(villager, DamageSource.func_76365_a(player), 4.0F), 1.0E-4F);
		// After 10 ticks the swing deals the 4.0 base plus 3 from attackM, 7 in all.
		assertEquals(7.0F, melee(10, false), 1.0E-4F);
		// After only 2 ticks the base shrinks to 1.6 and attackM's bonus to 1.5, so the skill
		// bonus follows the cooldown too.
		assertEquals(1.6F + 1.5F, melee(2, false), 1.0E-4F);
		only(MTSkill.fighter);
		// fighter, sweepMinus and striker add 4, 1 and 5 to the 4.0 base on a full swing.
		assertEquals(8.0F, melee(10, false), 1.0E-4F);
		only(MTSkill.sweepMinus);
		assertEquals(5.0F, melee(10, false), 1.0E-4F);
		only(MTSkill.striker);
		assertEquals(9.0F, melee(10, false), 1.0E-4F);
		Host.server(() -> player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item(new Item.Properties()))));
		// Holding a plain item drops striker's bonus, back to 4.
		assertEquals(4.0F, melee(10, false), 1.0E-4F);
	}
	
	@Test
	void criticalAndMultiplyingAttackerSkills()
	{
		// With no skills a critical full swing deals 6, 1.5 times the base.
		assertEquals(6.0F, melee(10, true), 1.0E-4F);
		only(MTSkill.attackC);
		assertEquals(11.0F, melee(10, true), 1.0E-4F);
		only(MTSkill.criticalPlus);
		// criticalPlus raises the critical to 13, yet the next line shows a non-critical swing
		// falling to 1.2, 0.3 of the base.
		assertEquals(13.0F, melee(10, true), 1.0E-4F);
		assertEquals(1.2F, melee(10, false), 1.0E-4F);
		only(MTSkill.weakC);
		// weakC scales the 6 critical by 0.68, about 4.08.
		assertEquals(6.0F * 0.68F, melee(10, true), 1.0E-4F);
		only(MTSkill.weakM);
		assertEquals(3.0F, melee(10, false), 1.0E-4F);
		// weakM lowers the swing to 3 but leaves a direct 4-damage player source at 4.
		assertEquals(4.0F, hurt(villager, DamageSource.func_76365_a(player), 4.0F), 1.0E-4F);
		only(MTSkill.assassin);
		// assassin turns a 3-damage player source into a loss of 2.
		assertEquals(2.0F, hurt(villager, DamageSource.func_76365_a(player), 3.0F), 1.0E-4F);
		only(MTSkill.attackP);
		// attackP adds 3 to a 2-damage arrow shot by the player; weakP with it cuts the same arrow
		// to 1.
		assertEquals(5.0F, hurt(villager, arrow(player), 2.0F), 1.0E-4F);
		only(MTSkill.attackP, MTSkill.weakP);
		assertEquals(1.0F, hurt(villager, arrow(player), 2.0F), 1.0E-4F);
	}
	
	@Test
	void targetSkillsResistOrTakeMore()
	{
		only(MTSkill.resistanceP, MTSkill.resistanceE, MTSkill.resistanceF, MTSkill.resistanceG);
		// With the four resistances, field_76377_j passes its 10 unchanged, while the next three
		// sources are each halved to 5.
		assertEquals(10.0F, hurt(player, DamageSource.field_76377_j, 10.0F), 1.0E-4F);
		assertEquals(5.0F, hurt(player, arrow(villager), 10.0F), 1.0E-4F);
		assertEquals(5.0F, hurt(player, DamageSource.func_94539_a(null), 10.0F), 1.0E-4F);
		assertEquals(5.0F, hurt(player, DamageSource.field_76370_b, 10.0F), 1.0E-4F);
		// func_225503_b_ with 13.0 and 1.0 costs only 2 health with these skills.
		assertEquals(2.0F, hurt(player, 20.0F, () -> player.func_225503_b_(13.0F, 1.0F)), 1.0E-4F);
		only(MTSkill.resistanceA);
		// resistanceA cuts a villager-sourced 10 to 7.
		assertEquals(7.0F, hurt(player, DamageSource.func_76358_a(villager), 10.0F), 1.0E-4F);
		only(MTSkill.vulnerableA);
		// vulnerableA, and fighter on its own, raise 10 to 15; defender halves it to 5.
		assertEquals(15.0F, hurt(player, DamageSource.field_76377_j, 10.0F), 1.0E-4F);
		only(MTSkill.fighter);
		assertEquals(15.0F, hurt(player, DamageSource.field_76377_j, 10.0F), 1.0E-4F);
		only(MTSkill.defender);
		assertEquals(5.0F, hurt(player, DamageSource.field_76377_j, 10.0F), 1.0E-4F);
		only(MTSkill.uniform, MTSkill.resistanceA);
		// uniform with resistanceA makes both a 1 and a 15 hit cost 6, while field_76380_i still
		// costs its 1.
		assertEquals(6.0F, hurt(player, DamageSource.field_76377_j, 1.0F), 1.0E-4F);
		assertEquals(6.0F, hurt(player, DamageSource.func_76358_a(villager), 15.0F), 1.0E-4F);
		assertEquals(1.0F, hurt(player, DamageSource.field_76380_i, 1.0F), 1.0E-4F);
	}
	
	@Test
	void starvationPoisonAndCowardDamageLeaveOneHeart()
	{
		// From 3 health a 5 hit of field_76366_f loses only 2, leaving 1.
		assertEquals(2.0F, hurt(player, 3.0F, () -> player.func_70097_a(DamageSource.field_76366_f, 5.0F)), 1.0E-4F);
		// At 1 health, field_76376_m takes nothing.
		assertEquals(0.0F, hurt(player, 1.0F, () -> player.func_70097_a(DamageSource.field_76376_m, 1.0F)), 1.0E-4F);
		only(MTSkill.uniform);
		// With uniform, a 0.5 coward hit from 2 health loses 1 and stops at 1, while field_76376_m
		// next loses all 2.
		assertEquals(1.0F, hurt(player, 2.0F, () -> player.func_70097_a(new MTDamageSourceCoward(villager), 0.5F)), 1.0E-4F);
		assertEquals(2.0F, hurt(player, 2.0F, () -> player.func_70097_a(DamageSource.field_76376_m, 2.0F)), 1.0E-4F);
		only(MTSkill.vulnerableP);
		// vulnerableP lets the same 1 hit take the last point.
		assertEquals(1.0F, hurt(player, 1.0F, () -> player.func_70097_a(DamageSource.field_76376_m, 1.0F)), 1.0E-4F);
		Host.serverWorld.setDifficulty(Difficulty.HARD);
		// On HARD difficulty the 5 hit of field_76366_f from 3 health loses all 3.
		assertEquals(3.0F, hurt(player, 3.0F, () -> player.func_70097_a(DamageSource.field_76366_f, 5.0F)), 1.0E-4F);
	}
}
