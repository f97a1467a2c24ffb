/*
 * Checks that movement and attribute skills apply to the server player and to the client player
 * alike. allocate sets or clears skills on the server and syncs them. speed reads the movement
 * value. fov and move post the Forge client events the game would post and return what the mod's
 * handlers leave in them. Base values are 0.1 speed, 4.0 attack speed, 1.0 swim and 0.6 step
 * height.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import elmetia.data.player.MTSkill;

import host.Host;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.util.Hand;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Shielding, crab, casual and the attribute skills (highJump, heavy, oneWay, languid, carsick are tested elsewhere). */
class MovementTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	/**
	 * Changes every listed skill first and syncs once, so the client copy matches before any
	 * assert.
	 */
	private void allocate(boolean value, MTSkill... skills)
	{
		Host.server(() ->
		{
			for (MTSkill skill : skills) SkillDataTest.data(player).set(skill, value);
			SkillDataTest.data(player).syncData(true);
		});
	}
	
	private static double speed(LivingEntity entity)
	{
		return entity.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e();
	}
	
	/** The FOV the game computed from the speed, as the mod's handler leaves it. */
	private static float fov(ClientPlayerEntity client)
	{
		// Starting FOV as the game derives it from speed: (speed / 0.1 + 1) / 2. Base 0.1 gives
		// 1.0 and 0.5 would give 3.0, so a result of 1.0 at a raised speed shows the handler reset
		// it.
		FOVUpdateEvent event = new FOVUpdateEvent(client, (float)((speed(client) / 0.1D + 1.0D) / 2.0D));
		MinecraftForge.EVENT_BUS.post(event);
		return event.getNewfov();
	}
	
	private static double move(ClientPlayerEntity client, float strafe, float forward)
	{
		// Sets the sideways and forward input, posts the input event, then returns the speed its
		// handler left.
		client.field_71158_b.field_78902_a = strafe;
		client.field_71158_b.field_192832_b = forward;
		MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(client, client.field_71158_b));
		return speed(client);
	}
	
	private void assertAttributes(double attackSpeed, double speed, double swimSpeed, float stepHeight)
	{
		// Each attribute is checked on both sides, since the skills must hold on the server and on
		// the client.
		for (PlayerEntity p : new PlayerEntity[]{player, Host.mc.field_71439_g})
		{
			assertEquals(attackSpeed, p.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e(), 1.0E-6D);
			assertEquals(speed, speed(p), 1.0E-6D);
			assertEquals(swimSpeed, p.func_110148_a(LivingEntity.SWIM_SPEED).func_111126_e(), 1.0E-6D);
			assertEquals(stepHeight, p.field_70138_W, 1.0E-6F);
		}
	}
	
	@Test
	void attributeSkillsFollowTheAllocationOnBothSides()
	{
		allocate(true, MTSkill.attackS, MTSkill.swift, MTSkill.striker, MTSkill.aquatic, MTSkill.stepping);
		// Attack speed 4.0 × 1.65 × 0.5 = 3.3, speed 0.105, swim 2.0, step 1.1.
		assertAttributes(4.0D * 1.65D * 0.5D, 0.105D, 2.0D, 1.1F);
		allocate(false, MTSkill.attackS, MTSkill.swift, MTSkill.striker, MTSkill.aquatic, MTSkill.stepping);
		allocate(true, MTSkill.slow, MTSkill.assassin, MTSkill.defender);
		assertAttributes(8.0D, 0.06D, 1.0D, 0.6F);
		// Clearing the skills must remove their modifiers; the next assert expects the bare base
		// values.
		allocate(false, MTSkill.slow, MTSkill.assassin, MTSkill.defender);
		assertAttributes(4.0D, 0.1D, 1.0D, 0.6F);
	}
	
	@Test
	void shieldingKeepsTheSpeedAndFovWhileBlocking()
	{
		SkillDataTest.give(player, MTSkill.shielding);
		ClientPlayerEntity client = Host.mc.field_71439_g;
		client.func_184611_a(Hand.OFF_HAND, new ItemStack(new Item(new Item.Properties())
		{
			@Override
			public UseAction func_77661_b(ItemStack stack)
			{
				return UseAction.BLOCK;
			}
			
			@Override
			public int func_77626_a(ItemStack stack)
			{
				return 72000;
			}
		}));
		client.func_184598_c(Hand.OFF_HAND);
		assertEquals(4, client.func_184612_cw());
		// Speed while blocking is 0.5, five times base, yet the FOV stays 1.0 instead of 3.0.
		assertEquals(0.5D, speed(client), 1.0E-6D);
		assertEquals(1.0F, fov(client), 1.0E-6F);
		// Stopping the use returns speed to 0.1.
		client.func_184597_cx();
		assertEquals(0.1D, speed(client), 1.0E-6D);
		
		// the shield leaves the hand while blocking: no stop event, yet the speed returns
		client.func_184598_c(Hand.OFF_HAND);
		// The item is emptied mid-use; one tick later the speed is back to base.
		client.func_184611_a(Hand.OFF_HAND, ItemStack.field_190927_a);
		Host.tick(1);
		assertEquals(0.1D, speed(client), 1.0E-6D);
		
		// A food item in use does not trigger the shielding change: the count is 0 and speed stays
		// 0.1.
		client.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item(new Item.Properties().food(4, 0.3F))));
		client.func_184598_c(Hand.MAIN_HAND);
		assertEquals(0, client.func_184612_cw());
		assertEquals(0.1D, speed(client), 1.0E-6D);
	}
	
	@Test
	void crabSpeedsStrafingSlowsForwardAndKeepsTheFov()
	{
		SkillDataTest.give(player, MTSkill.crab);
		ClientPlayerEntity client = Host.mc.field_71439_g;
		// Pure strafing gives 0.23, where the FOV formula would give 1.65, but the handler leaves
		// 1.0.
		assertEquals(0.23D, move(client, 1.0F, 0.0F), 1.0E-6D);
		assertEquals(1.0F, fov(client), 1.0E-6F);
		assertEquals(0.1D, move(client, 0.0F, 0.0F), 1.0E-6D);
		// Backward only gives 0.07; no input, or strafe with forward, stays at 0.1.
		assertEquals(0.07D, move(client, 0.0F, -1.0F), 1.0E-6D);
		assertEquals(1.0F, fov(client), 1.0E-6F);
		assertEquals(0.1D, move(client, 1.0F, 1.0F), 1.0E-6D);
	}
	
	@Test
	void casualSpeedsUpPerMissingArmorPiece()
	{
		SkillDataTest.give(player, MTSkill.casual);
		// One tick lets the handler apply: 0.11 with no armour worn.
		Host.tick(1);
		assertEquals(0.11D, speed(player), 1.0E-6D);
		Host.server(() -> player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(new Item(new Item.Properties()))));
		// The head item is copied to the client too, so both sides count the same equipment.
		Host.mc.field_71439_g.func_184201_a(EquipmentSlotType.HEAD, player.func_184582_a(EquipmentSlotType.HEAD).func_77946_l());
		Host.tick(1);
		// With one piece worn, speed drops by 0.0025 to 0.1075.
		assertEquals(0.1075D, speed(player), 1.0E-6D);
		allocate(false, MTSkill.casual);
		assertEquals(0.1D, speed(player), 1.0E-6D);
		assertEquals(0.1D, speed(Host.mc.field_71439_g), 1.0E-6D);
	}
}
