/*
 * Posts Forge events, or uses the Host, to check the negative skills one by one. Each test grants
 * its skills through SkillDataTest.give and then checks the event's result or the player's state.
 * Random effects are checked against wide bounds over many tries.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.data.player.MTSkill;

import host.Host;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.block.Blocks;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The negative skills no other handler serves: heavy, dislooting, awkward, expiration, careless, sleepless, cavity, monochromatic, oneWay, carsick, languid. */
class SkillNegativeTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	@Test
	void itemSkillsDislootingAwkwardCarelessCavity()
	{
		SkillDataTest.give(player, MTSkill.dislooting, MTSkill.awkward, MTSkill.careless, MTSkill.cavity);
		// Killing a player leaves all 200 drops, while killing a villager loses roughly half of
		// them. The bounds 60..140 allow for chance.
		ServerPlayerEntity other = Host.join("Other");
		Host.server(() ->
		{
			List<ItemEntity> drops = new ArrayList<>();
			for (int i = 0; i < 200; i++) drops.add(new ItemEntity(Host.serverWorld, 0, 0, 0, new ItemStack(new Item(new Item.Properties()))));
			MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(other, DamageSource.func_76365_a(player), drops, 0, true));
			assertEquals(200, drops.size());
			MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(new VillagerEntity(Host.serverWorld), DamageSource.func_76365_a(player), drops, 0, true));
			assertTrue(drops.size() > 60 && drops.size() < 140, "half of the drops are lost: " + drops.size());
			
			ItemStack food = new ItemStack(new Item(new Item.Properties().food(4, 0.3F)));
			player.func_184611_a(Hand.OFF_HAND, food);
			// Food in the off hand is not used; the same food in the main hand is.
			player.func_184598_c(Hand.OFF_HAND);
			assertFalse(player.func_184587_cr());
			player.func_184611_a(Hand.MAIN_HAND, food.func_77946_l());
			player.func_184598_c(Hand.MAIN_HAND);
			assertTrue(player.func_184587_cr());
			
			// 300 meals, each from full health with hurt-resistance zeroed; a meal counts as
			// hurting when health ends at 18. The bounds 70..130 are around a third.
			int hurt = 0;
			for (int i = 0; i < 300; i++)
			{
				player.func_70606_j(20.0F);
				player.field_70172_ad = 0;
				MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(player, food, 0, food));
				if (player.func_110143_aJ() == 18.0F) hurt++;
			}
			assertTrue(hurt > 70 && hurt < 130, "a third of the meals hurt: " + hurt);
			
			ItemStack sword = new ItemStack(new SwordItem(new Item.Properties().func_200918_c(100)));
			// Sword with 100 durability and 94 damage survives breaking stone; at 95 the same
			// event leaves the main hand empty.
			sword.func_196085_b(94);
			player.func_184611_a(Hand.MAIN_HAND, sword);
			BlockEvent.BreakEvent dig = new BlockEvent.BreakEvent(Host.serverWorld, new BlockPos(0, 0, 0), Blocks.field_150348_b.func_176223_P(), player);
			MinecraftForge.EVENT_BUS.post(dig);
			assertSame(sword, player.func_184614_ca());
			sword.func_196085_b(95);
			MinecraftForge.EVENT_BUS.post(dig);
			assertTrue(player.func_184614_ca().func_190926_b());
		});
	}
	
	@Test
	void effectSkillsExpirationLanguidCarsick()
	{
		SkillDataTest.give(player, MTSkill.expiration, MTSkill.languid, MTSkill.carsick);
		Host.server(() ->
		{
			player.func_195064_c(new EffectInstance(Effects.field_76424_c, 1000));
			player.func_195064_c(new EffectInstance(Effects.field_76421_d, 1000));
			// The first effect's 1000 ticks are cut to 100; the second effect keeps 1000.
			assertEquals(100, player.func_70660_b(Effects.field_76424_c).func_76459_b());
			assertEquals(1000, player.func_70660_b(Effects.field_76421_d).func_76459_b());
			player.func_70031_b(true);
		});
		Host.tick(1);
		// After a tick the sprint is stopped, one effect is present, and another is still absent.
		assertFalse(player.func_70051_ag());
		assertTrue(player.func_70644_a(Effects.field_76419_f));
		assertFalse(player.func_70644_a(Effects.field_76431_k));
		
		// Riding an entity for a tick adds two more effects.
		Host.server(() -> player.func_184220_m(new ItemEntity(Host.serverWorld, 0, 0, 0, ItemStack.field_190927_a)));
		Host.tick(1);
		assertTrue(player.func_70644_a(Effects.field_76431_k) && player.func_70644_a(Effects.field_76438_s));
	}
	
	@Test
	void sleeplessCannotSleep()
	{
		PlayerSleepInBedEvent sleep = new PlayerSleepInBedEvent(player, Optional.of(new BlockPos(0, 0, 0)));
		// The same event is posted twice: no result before the skill, OTHER_PROBLEM after it.
		MinecraftForge.EVENT_BUS.post(sleep);
		assertNull(sleep.getResultStatus());
		SkillDataTest.give(player, MTSkill.sleepless);
		MinecraftForge.EVENT_BUS.post(sleep);
		assertSame(PlayerEntity.SleepResult.OTHER_PROBLEM, sleep.getResultStatus());
	}
	
	@Test
	void clientSkillsHeavyOneWayMonochromatic()
	{
		SkillDataTest.give(player, MTSkill.heavy, MTSkill.oneWay, MTSkill.monochromatic);
		ClientPlayerEntity client = Host.mc.field_71439_g;
		client.func_213317_d(new Vec3d(0.0D, 0.4D, 0.0D));
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(client));
		// The jump event lowers upward motion from 0.4 to 0.3.
		assertEquals(0.3D, client.func_213322_ci().field_72448_b, 1.0E-6D);
		
		client.field_71158_b.field_192832_b = -1.0F;
		client.field_71158_b.field_78902_a = 1.0F;
		MinecraftForge.EVENT_BUS.post(new InputUpdateEvent(client, client.field_71158_b));
		// Backward input is zeroed while sideways input is kept.
		assertEquals(0.0F, client.field_71158_b.field_192832_b);
		assertEquals(1.0F, client.field_71158_b.field_78902_a);
		
		Host.tick(1);
		// After a tick the desaturate shader is active, and it is cleared once the skill is
		// removed and synced.
		assertEquals("minecraft:shaders/post/desaturate.json", Host.mc.field_71460_t.func_147706_e().func_148022_b());
		Host.server(() ->
		{
			SkillDataTest.data(player).set(MTSkill.monochromatic, false);
			SkillDataTest.data(player).syncData(true);
		});
		Host.tick(1);
		assertNull(Host.mc.field_71460_t.func_147706_e());
	}
}
