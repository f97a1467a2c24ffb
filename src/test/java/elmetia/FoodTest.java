/*
 * Checks the mod's food stats object and the food skills by acting on the server player, then
 * reading results there or on a client copy after Host.tick. A listener registered once for the
 * whole class records the type of every RenderGameOverlayEvent.Post in the static posted list, so
 * a test can clear it and see which overlays were drawn. exhaustion reads the private
 * foodExhaustionLevel field of FoodStats by reflection through MTUtil.getValue, on the server
 * thread.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;

import elmetia.data.player.MTFoodStats;
import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import host.Host;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod's food stats and fastEating, stamina, exhaustion, glutton, foodStats, morphing. */
class FoodTest
{
	private static final List<RenderGameOverlayEvent.ElementType> posted = new ArrayList<>();
	private ServerPlayerEntity player;
	
	@BeforeAll
	static void listen()
	{
		MinecraftForge.EVENT_BUS.addListener((RenderGameOverlayEvent.Post e) -> posted.add(e.getType()));
	}
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	private float exhaustion()
	{
		return Host.server(() -> (Float)MTUtil.getValue(FoodStats.class, player.func_71024_bL(), "foodExhaustionLevel"));
	}
	
	@Test
	void staminaHalvesAndExhaustionDoublesTheExhaustion()
	{
		// Both the server player's and the local client player's food stats must be MTFoodStats.
		assertTrue(player.func_71024_bL() instanceof MTFoodStats && Host.mc.field_71439_g.func_71024_bL() instanceof MTFoodStats);
		SkillDataTest.give(player, MTSkill.stamina);
		Host.server(() -> player.func_71020_j(1.0F));
		// With stamina, 1.0 of func_71020_j adds only 0.5.
		assertEquals(0.5F, exhaustion());
		Host.server(() ->
		{
			SkillDataTest.data(player).set(MTSkill.stamina, false);
			SkillDataTest.data(player).set(MTSkill.exhaustion, true);
			player.func_71020_j(1.0F);
		});
		// With exhaustion instead of stamina, another 1.0 adds 2.0: 0.5 plus 2.0 is 2.5.
		assertEquals(2.5F, exhaustion());
	}
	
	@Test
	void fastEatingSpeedsMealsAndGluttonHalvesThem()
	{
		SkillDataTest.give(player, MTSkill.fastEating, MTSkill.glutton);
		Host.server(() ->
		{
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item(new Item.Properties().food(5, 0.1F))));
			// The level starts at 10 and the held item has a food value of 5, so the gain can be
			// read off after eating.
			player.func_71024_bL().func_75114_a(10);
			player.func_184598_c(Hand.MAIN_HAND);
		});
		Host.tick(1);
		// With fastEating, 29 use ticks remain one tick after starting.
		assertEquals(29, player.func_184605_cv());
		Host.tick(10);
		// Ten ticks later the meal is done and the level is 13, only 3 above the 10 set before,
		// from an item worth 5.
		assertEquals(13, player.func_71024_bL().func_75116_a());
		Host.server(() ->
		{
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new BowItem(new Item.Properties())));
			player.func_184598_c(Hand.MAIN_HAND);
		});
		Host.tick(1);
		// fastEating leaves a bow's use alone: 71999 remain after one tick.
		assertEquals(71999, player.func_184605_cv());
		
		Host.server(() -> assertTrue(player.func_71024_bL().func_75121_c()));
	}
	
	@Test
	void foodStatsSyncsTheOwnersClientAndDrawsTheBar()
	{
		ClientPlayerEntity client = Host.mc.field_71439_g;
		Host.server(() -> player.func_71024_bL().func_75114_a(15));
		Host.tick(1);
		// Without foodStats the client still shows 20 after the server set 15, so nothing is
		// synced yet.
		assertEquals(20, client.func_71024_bL().func_75116_a());
		
		SkillDataTest.give(player, MTSkill.foodStats);
		Host.tick(MTFoodStats.UPDATE_INTERVAL);
		// Once foodStats is given, waiting UPDATE_INTERVAL ticks brings the client to 15.
		assertEquals(15, client.func_71024_bL().func_75116_a());
		Host.server(() -> player.func_71020_j(1.0F));
		// The exhaustion added on the server shows in the client copy's displayExhaustionLevel
		// with no Host.tick in between.
		assertEquals(1.0F, ((MTFoodStats)client.func_71024_bL()).displayExhaustionLevel);
		
		AbstractGui.fills.clear();
		posted.clear();
		// Recorded fills and posts are cleared and right_height is fixed at 39, so the box
		// position and height change below are exact.
		ForgeIngameGui.right_height = 39;
		RenderGameOverlayEvent.Pre health = new RenderGameOverlayEvent.Pre(0.0F, RenderGameOverlayEvent.ElementType.HEALTH);
		RenderGameOverlayEvent.Pre food = new RenderGameOverlayEvent.Pre(0.0F, RenderGameOverlayEvent.ElementType.FOOD);
		assertFalse(MinecraftForge.EVENT_BUS.post(health));
		// The HEALTH Pre event is left alone while the FOOD one is cancelled, and the single
		// recorded Post is FOOD, so the handler posts it itself.
		assertTrue(MinecraftForge.EVENT_BUS.post(food));
		// Drawing the bar raises right_height by 10, from 39 to 49.
		assertEquals(49, ForgeIngameGui.right_height);
		assertEquals(1, posted.size());
		assertEquals(RenderGameOverlayEvent.ElementType.FOOD, posted.get(0));
		int[] box = AbstractGui.fills.get(0);
		assertEquals(240 - 39, box[1]);
		// The first fill's y is 240 - 39 = 201 and its right edge is 427 / 2 + 91 = 213 + 91 =
		// 304, using integer division.
		assertEquals(427 / 2 + 91, box[2]);
	}
	
	@Test
	void morphingSendsTheFoodToOthersAndScalesTheModel()
	{
		SkillDataTest.give(player, MTSkill.morphing);
		Host.join("Other");
		// copy is the player's entity as the client sees it; with morphing, the values set on the
		// server reach it after one tick.
		PlayerEntity copy = Host.client((PlayerEntity)player);
		Host.server(() ->
		{
			player.func_71024_bL().func_75114_a(6);
			player.func_71024_bL().func_75119_b(0.0F);
		});
		Host.tick(1);
		assertEquals(6, copy.func_71024_bL().func_75116_a());
		assertEquals(0.0F, copy.func_71024_bL().func_75115_e());
		
		MatrixStack stack = new MatrixStack();
		// Posting the render event for the copy scales the model: the matrix diagonal is 0.7 on x
		// and z and 1.0 on y at food level 6.
		MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(copy, null, 0.0F, stack));
		float[] m = stack.func_227866_c_().func_227870_a_().m;
		assertEquals(0.7F, m[0], 1.0E-6F);
		assertEquals(1.0F, m[5], 1.0E-6F);
		assertEquals(0.7F, m[10], 1.0E-6F);
	}
}
