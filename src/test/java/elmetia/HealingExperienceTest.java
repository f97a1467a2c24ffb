/*
 * Checks healing, experience and mending by healing the player directly and by making the player
 * touch new orbs, all on the server thread. Before each touch field_71090_bL is zeroed so the orb
 * is taken at once, and tool builds a stack from an item made with func_200918_c(100), carrying
 * the given damage.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import elmetia.data.player.MTSkill;

import host.Host;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Healing, experience, mending. */
class HealingExperienceTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	/** The player touches an orb of xp points once its pickup cooldown is over. */
	private ExperienceOrbEntity pickUp(int xp)
	{
		ExperienceOrbEntity orb = new ExperienceOrbEntity(Host.serverWorld, 0, 0, 0, xp);
		player.field_71090_bL = 0;
		orb.func_70100_b_(player);
		return orb;
	}
	
	private static ItemStack tool(int damage)
	{
		ItemStack stack = new ItemStack(new Item(new Item.Properties().func_200918_c(100)));
		stack.func_196085_b(damage);
		return stack;
	}
	
	@Test
	void healingHealsHalfAgainAsMuch()
	{
		Host.server(() ->
		{
			player.func_70606_j(10.0F);
			player.func_70691_i(2.0F);
			// Without the skill a heal of 2 adds 2, from 10 to 12.
			assertEquals(12.0F, player.func_110143_aJ());
		});
		SkillDataTest.give(player, MTSkill.healing);
		Host.server(() ->
		{
			player.func_70691_i(2.0F);
			// With healing the same 2 adds 3, from 12 to 15.
			assertEquals(15.0F, player.func_110143_aJ());
		});
	}
	
	@Test
	void experienceDoublesAnOrb()
	{
		SkillDataTest.give(player, MTSkill.experience);
		Host.server(() ->
		{
			pickUp(5);
			// With experience, a 5-point orb yields 10.
			assertEquals(10, player.field_71067_cb);
		});
	}
	
	@Test
	void mendingRepairsAnItemWithoutMendingUnlessAMendingItemIsDamaged()
	{
		SkillDataTest.give(player, MTSkill.mending);
		Host.server(() ->
		{
			ItemStack sword = tool(10), shield = tool(4);
			shield.func_77966_a(Enchantments.field_185296_A, 1);
			player.func_184611_a(Hand.MAIN_HAND, sword);
			player.func_184611_a(Hand.OFF_HAND, shield);
			
			pickUp(5);
			// The 5-point orb repairs the enchanted shield's 4 damage at 2 per point, using 2
			// points and keeping 3; the sword stays at 10 while the shield is damaged.
			assertEquals(0, shield.func_77952_i());
			assertEquals(10, sword.func_77952_i());
			assertEquals(3, player.field_71067_cb);
			
			ExperienceOrbEntity orb = pickUp(3);
			assertFalse(orb.func_70089_S());
			// Once the shield is whole, the 3-point orb goes to the unenchanted sword: 6 damage,
			// 10 to 4, and the points stay at 3.
			assertEquals(4, sword.func_77952_i());
			assertEquals(0, shield.func_77952_i());
			assertEquals(3, player.field_71067_cb);
			assertEquals(2, player.field_71090_bL);
			
			pickUp(5);
			assertEquals(0, sword.func_77952_i());
			// The next 5-point orb fixes the last 4 damage for 2 points and adds the other 3, from
			// 3 to 6.
			assertEquals(6, player.field_71067_cb);
		});
	}
}
