/*
 * Tests the mod's melee attack by spawning villagers at set spots, letting the attack cooldown
 * recover for a number of ticks, and then having the server player hit the first villager. Each
 * test reads back how much health every villager lost and which sounds the server world recorded.
 * Skills are granted with SkillDataTest.give between attacks, so later asserts in a test see every
 * skill given earlier in it. The attribute set to 4.0 in setup is the base that all the expected
 * damage values scale from.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.data.player.MTSkill;

import host.Host;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's melee attack replacing vanilla's, and the skills acting on it. */
class MeleeAttackTest
{
	/**
	 * Server-side player, rejoined before each test.
	 */
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
		// Runs on the server thread and sets the base of 4.0; a hit after full cooldown deals
		// exactly this much.
		Host.server(() -> player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(4.0D));
	}
	
	private VillagerEntity villager(double x, double z)
	{
		VillagerEntity v = Host.spawn(VillagerEntity::new);
		// Placed on the server and on its client copy alike, so client ray picks and server hits
		// find the villager at the same spot.
		Host.server(() -> v.func_70107_b(x, 0.0D, z));
		Host.client(v).func_70107_b(x, 0.0D, z);
		return v;
	}
	
	/** The cooldown runs for some ticks, then the player hits the first villager: the health each one lost. */
	private float[] attack(int ticks, VillagerEntity... villagers)
	{
		// The number of ticks waited sets how much cooldown has recovered: 5 ticks gives full
		// damage, 2 ticks gives a fraction.
		Host.tick(ticks);
		return Host.server(() ->
		{
			for (VillagerEntity v : villagers)
			{
				// Each villager starts at 20 health with its hurt-resistance counter zeroed and
				// motion cleared. Without this, an earlier hit could block this one, and the
				// knockback asserts would add up pushes from earlier hits.
				v.func_70606_j(20.0F);
				v.field_70172_ad = 0;
				v.func_213317_d(Vec3d.field_186680_a);
			}
			// Recorded sounds are cleared so that played() sees only the sounds of this attack.
			Host.serverWorld.sounds.clear();
			player.func_71059_n(villagers[0]);
			float[] lost = new float[villagers.length];
			// Health lost is 20 minus the health left; a villager that was not reached reports 0.
			for (int i = 0; i < lost.length; i++) lost[i] = 20.0F - villagers[i].func_110143_aJ();
			return lost;
		});
	}
	
	private boolean played(SoundEvent sound)
	{
		return Host.serverWorld.sounds.stream().anyMatch(s -> s.sound == sound);
	}
	
	@Test
	void damageFollowsCooldownAndCritsWithWeakSAndCriticalMinus()
	{
		VillagerEntity target = villager(0.0D, 2.0D);
		// Posting the vanilla attack event must not cancel it (post returns false).
		assertFalse(Host.server(() -> MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, target))));
		assertEquals(4.0F, attack(5, target)[0], 1.0E-4F);
		assertTrue(played(SoundEvents.field_187727_dV));
		// Only 2 ticks of cooldown: 1.6 = 4.0 × 0.4.
		assertEquals(1.6F, attack(2, target)[0], 1.0E-4F);
		assertTrue(played(SoundEvents.field_187733_dX));
		
		Host.server(() ->
		{
			// Some fall distance while off the ground makes the next full hit a crit: 6.0 = 4.0 ×
			// 1.5, with the crit sound.
			player.field_70143_R = 1.0F;
			player.field_70122_E = false;
		});
		assertEquals(6.0F, attack(5, target)[0], 1.0E-4F);
		assertTrue(played(SoundEvents.field_187718_dS));
		
		SkillDataTest.give(player, MTSkill.criticalMinus, MTSkill.weakS);
		// With both skills the hit deals 4.8 = 4.0 × 1.2 and no crit sound plays, although the
		// player is still falling.
		assertEquals(4.8F, attack(5, target)[0], 1.0E-4F);
		assertFalse(played(SoundEvents.field_187718_dS));
		// Partial cooldown under the same skills: 4.0 × 0.208 × 1.2 ≈ 1.0.
		assertEquals(4.0F * 0.208F * 1.2F, attack(2, target)[0], 1.0E-4F);
	}
	
	@Test
	void swordSweepsAroundTheTargetAndAttackRWidensIt()
	{
		// The target is 2 blocks out, near is 1 block to its side, and far is 1.4 blocks past it.
		VillagerEntity target = villager(0.0D, 2.0D), near = villager(1.0D, 2.0D), far = villager(0.0D, 3.4D);
		Host.server(() ->
		{
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new SwordItem(new Item.Properties().func_200918_c(100))));
			player.field_70122_E = true;
		});
		// Sword on the ground: the target takes 4, near takes a sweep of 1, and far is out of
		// sweep range.
		assertArrayEquals(new float[]{4.0F, 1.0F, 0.0F}, attack(5, target, near, far), 1.0E-4F);
		assertTrue(played(SoundEvents.field_187730_dW));
		
		SkillDataTest.give(player, MTSkill.attackR, MTSkill.attackM);
		// With attackR and attackM the target takes 7, and far is now swept too.
		assertArrayEquals(new float[]{7.0F, 1.0F, 1.0F}, attack(5, target, near, far), 1.0E-4F);
		
		SkillDataTest.give(player, MTSkill.sweepMinus);
		// sweepMinus on top raises the target's damage to 8 and stops every sweep.
		assertArrayEquals(new float[]{8.0F, 0.0F, 0.0F}, attack(5, target, near, far), 1.0E-4F);
		
		// sweepPlus instead, with an empty hand and off the ground, spreads 2.8 to all three
		// villagers.
		Host.server(() ->
		{
			SkillDataTest.data(player).set(MTSkill.sweepMinus, false);
			SkillDataTest.data(player).set(MTSkill.sweepPlus, true);
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
			player.field_70122_E = false;
		});
		assertArrayEquals(new float[]{2.8F, 2.8F, 2.8F}, attack(5, target, near, far), 1.0E-4F);
	}
	
	@Test
	void sprintingAndKnockbackPushTheTarget()
	{
		VillagerEntity target = villager(0.0D, 2.0D);
		attack(5, target);
		// A plain hit pushes the target 0.4 along z, away from the player.
		assertEquals(0.4D, target.func_213322_ci().field_72449_c, 1.0E-6D);
		
		Host.server(() -> player.func_70031_b(true));
		attack(5, target);
		// A sprinting hit pushes it 0.7, and the hit ends the sprint.
		assertEquals(0.7D, target.func_213322_ci().field_72449_c, 1.0E-6D);
		assertFalse(player.func_70051_ag());
		assertTrue(played(SoundEvents.field_187721_dT));
		
		SkillDataTest.give(player, MTSkill.knockback);
		attack(5, target);
		// The knockback skill raises the push to 1.7.
		assertEquals(1.7D, target.func_213322_ci().field_72449_c, 1.0E-6D);
	}
	
	@Test
	void attackRClicksAnEntityFourBlocksAwayOnTheClient()
	{
		VillagerEntity near = villager(0.0D, 4.0D);
		// Key code bound to attack, passed to the simulated key press.
		int attackKey = Host.mc.field_71474_y.field_74312_F.getKey().func_197937_c();
		Runnable click = () ->
		{
			Host.tick(20);
			// The crosshair is set on a block face at z 4.5, so nothing points at the villager
			// before the mod acts; 20 ticks first let the cooldown fill.
			Host.mc.field_71476_x = BlockRayTraceResult.func_216352_a(new Vec3d(0.0D, 1.62D, 4.5D), Direction.SOUTH, new BlockPos(0, 1, 4));
			Host.pressKey(attackKey);
		};
		click.run();
		// Without attackR the click does nothing: health stays 20.
		assertEquals(20.0F, near.func_110143_aJ());
		
		SkillDataTest.give(player, MTSkill.attackR);
		click.run();
		// With attackR the client picks the villager 4 blocks away, and the server deals the full
		// 4.
		assertSame(Host.client(near), Host.mc.field_147125_j);
		assertEquals(16.0F, near.func_110143_aJ(), 1.0E-4F);
		
		// Only the client copy moves, to 5 blocks; the click then picks nothing, so the pick range
		// lies between 4 and 5.
		Host.client(near).func_70107_b(0.0D, 0.0D, 5.0D);
		click.run();
		assertNull(Host.mc.field_147125_j);
		assertEquals(16.0F, near.func_110143_aJ(), 1.0E-4F);
	}
}
