/*
 * Checks three skills against the host's integrated server and client. Patron sets a villager
 * offer's demand back, 12000 ticks after a trade interaction, to the value it had at that
 * interaction. HighJump raises a sneaking player's jump and plays a sound, and foodArmor charges
 * damage to saturation, then to food, before health. Each test starts a new game, joins Dev, gives
 * the skill with SkillDataTest.give, and then posts Forge events or calls entity methods directly.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.core.MTSounds;
import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import host.Host;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.MerchantOffer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Patron trading, highJump and foodArmor. */
class SkillPatronHighJumpFoodArmorTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	@Test
	void patronRestoresTheDemandTenMinutesAfterTrading()
	{
		SkillDataTest.give(player, MTSkill.patron);
		VillagerEntity villager = Host.spawn(VillagerEntity::new);
		Host.server(() ->
		{
			// A new offer starts at demand 0, which is the value the first interaction records and
			// the first restore returns to.
			MerchantOffer offer = new MerchantOffer(ItemStack.field_190927_a, ItemStack.field_190927_a, 12, 1, 0.05F);
			villager.func_213706_dY().add(offer);
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, villager));
			// Demand changes only after the interaction, so a later drop back to 0 can only come
			// from the restore.
			MTUtil.setValue(MerchantOffer.class, offer, "demand", 5);
			// 11999 ticks is one short of ten minutes at 20 ticks a second, so the demand is still
			// 5; the next tick is the 12000th and restores it.
			for (int t = 0; t < 11999; t++) villager.func_70071_h_();
			assertEquals(5, offer.func_225482_k());
			villager.func_70071_h_();
			assertEquals(0, offer.func_225482_k());
			
			// a second round records the demand anew
			MTUtil.setValue(MerchantOffer.class, offer, "demand", 6);
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, villager));
			// Demand is raised to 9 after the second record; 12000 ticks later the offer holds 6,
			// the value at the second interaction, not the 0 from the first.
			MTUtil.setValue(MerchantOffer.class, offer, "demand", 9);
			for (int t = 0; t < 12000; t++) villager.func_70071_h_();
			assertEquals(6, offer.func_225482_k());
		});
	}
	
	@Test
	void highJumpLaunchesASneakingPlayer()
	{
		SkillDataTest.give(player, MTSkill.highJump);
		ClientPlayerEntity client = Host.mc.field_71439_g;
		// A plain jump's upward speed of 0.4; without sneaking, the jump event must leave it as it
		// is.
		client.func_213317_d(new Vec3d(0.0D, 0.4D, 0.0D));
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(client));
		assertEquals(0.4D, client.func_213322_ci().field_72448_b, 1.0E-6D);
		
		client.func_226284_e_(true);
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(client));
		Host.pump();
		assertEquals(1.0D, client.func_213322_ci().field_72448_b, 1.0E-6D);
		assertTrue(Host.serverWorld.sounds.stream().anyMatch(s -> s.sound == MTSounds.ENTITY_PLAYER_SKILL_HIGHJUMP));
	}
	
	@Test
	void foodArmorPaysDamageFromSaturationThenFood()
	{
		SkillDataTest.give(player, MTSkill.foodArmor);
		Host.server(() ->
		{
			FoodStats food = player.func_71024_bL();
			// A new player's food of 20 and saturation of 5 meet 7.5 damage: saturation pays 5 and
			// the remaining 2.5 costs 3 food, so health stays at 20 and food ends at 17.
			player.func_70097_a(DamageSource.field_76377_j, 7.5F);
			assertEquals(20.0F, player.func_110143_aJ());
			assertEquals(0.0F, food.func_75115_e());
			assertEquals(17, food.func_75116_a());
			
			food.func_75114_a(1);
			// Resets the hurt cooldown left by the first hit, which would otherwise stop this one.
			player.field_70172_ad = 0;
			// With food 1 and no saturation, food pays 1 of the 3 damage and the other 2 take
			// health from 20 to 18.
			player.func_70097_a(DamageSource.field_76377_j, 3.0F);
			assertEquals(0, food.func_75116_a());
			assertEquals(18.0F, player.func_110143_aJ());
		});
	}
}
