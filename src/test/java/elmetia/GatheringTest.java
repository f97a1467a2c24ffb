/*
 * Checks the gathering skills by posting Forge break events directly, making the player touch
 * dropped items with func_70100_b_, and killing a fresh mob from the player. Break speed is read
 * from PlayerEvent.BreakSpeed after all listeners have run, and item counts add up stack sizes
 * over the player's field_70462_a. killMob spawns a CreatureEntity with field_70728_aV of 5, hits
 * it for 100 and ticks 20, so any orbs it drops are in the world before the test counts them. Most
 * steps run inside Host.server.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.data.player.MTSkill;

import host.Host;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Efficiency, aquatic digging, miner, smelter, indifferent, gathering. */
class GatheringTest
{
	private static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	private float breakSpeed(Block block, float speed)
	{
		PlayerEvent.BreakSpeed event = new PlayerEvent.BreakSpeed(player, block.func_176223_P(), speed, ORIGIN);
		MinecraftForge.EVENT_BUS.post(event);
		return event.getNewSpeed();
	}
	
	private static int count(PlayerEntity p, Item item)
	{
		// Sums across all stacks, so items split over several slots still count in full.
		return p.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == item).mapToInt(ItemStack::func_190916_E).sum();
	}
	
	private ItemEntity drop(Item item, int n, double x, double z)
	{
		ItemEntity entity = new ItemEntity(Host.serverWorld, x, 0, z, new ItemStack(item, n));
		Host.serverWorld.func_217376_c(entity);
		return entity;
	}
	
	private void killMob()
	{
		Host.server(() ->
		{
			CreatureEntity mob = new CreatureEntity(Host.serverWorld) { { field_70728_aV = 5; } };
			Host.serverWorld.func_217376_c(mob);
			mob.func_70097_a(DamageSource.func_76365_a(player), 100.0F);
		});
		Host.tick(20);
	}
	
	@Test
	void efficiencyTriplesAFittingToolAndAquaticDigsFasterInWater()
	{
		SkillDataTest.give(player, MTSkill.efficiency, MTSkill.aquatic);
		Host.server(() ->
		{
			player.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item(new Item.Properties().destroySpeed(4.0F, Blocks.field_150348_b))));
			// efficiency triples the fitting tool's 4.0 to 12.0 on the block it names, but leaves
			// 1.0 on another block.
			assertEquals(12.0F, breakSpeed(Blocks.field_150348_b, 4.0F));
			assertEquals(1.0F, breakSpeed(Blocks.field_150346_d, 1.0F));
			// After field_150355_j is set at (0, 1, 0), aquatic multiplies both speeds by 2.5: 12
			// becomes 30 and 1 becomes 2.5.
			Host.serverWorld.func_180501_a(new BlockPos(0, 1, 0), Blocks.field_150355_j.func_176223_P(), 3);
			assertEquals(30.0F, breakSpeed(Blocks.field_150348_b, 4.0F));
			assertEquals(2.5F, breakSpeed(Blocks.field_150346_d, 1.0F));
		});
	}
	
	@Test
	void minerDigsExperienceFromEarthAndStoneButMobsDropNone()
	{
		killMob();
		// Without miner the killed mob leaves exactly one orb entity.
		assertEquals(1, Host.serverWorld.getEntities().stream().filter(e -> e instanceof ExperienceOrbEntity).count());
		SkillDataTest.give(player, MTSkill.miner);
		Host.server(() ->
		{
			Block[] earth = {Blocks.field_196658_i, Blocks.field_150346_d, Blocks.field_150348_b, Blocks.field_150354_m};
			int bonus = 0;
			// Four blocks are broken in turn 4000 times; each drop must be 1 or between 201 and
			// 300.
			for (int i = 0; i < 4000; i++)
			{
				BlockEvent.BreakEvent dig = new BlockEvent.BreakEvent(Host.serverWorld, ORIGIN, earth[i % 4].func_176223_P(), player);
				MinecraftForge.EVENT_BUS.post(dig);
				int exp = dig.getExpToDrop();
				assertTrue(exp == 1 || exp >= 201 && exp <= 300, "exp " + exp);
				if (exp > 1) bonus++;
			}
			// At one in 300, 4000 breaks give about 13 bonuses, so any count from 1 to 39 passes.
			assertTrue(bonus > 0 && bonus < 40, "one break in 300 gives a bonus: " + bonus);
			
			BlockEvent.BreakEvent flower = new BlockEvent.BreakEvent(Host.serverWorld, ORIGIN, Blocks.field_150327_N.func_176223_P(), player);
			MinecraftForge.EVENT_BUS.post(flower);
			// A block outside the four gives 0.
			assertEquals(0, flower.getExpToDrop());
			BlockEvent.BreakEvent rich = new BlockEvent.BreakEvent(Host.serverWorld, ORIGIN, Blocks.field_150348_b.func_176223_P(), player);
			rich.setExpToDrop(400);
			MinecraftForge.EVENT_BUS.post(rich);
			// An event already set to 400 keeps 400 after miner's listener runs.
			assertEquals(400, rich.getExpToDrop());
		});
		killMob();
		// With miner, a second kill adds no orb, so the count stays at 1.
		assertEquals(1, Host.serverWorld.getEntities().stream().filter(e -> e instanceof ExperienceOrbEntity).count());
	}
	
	@Test
	void indifferentPicksUpOnlySneakingOnTheGroundAndSmelterPaysExperienceToSmelt()
	{
		SkillDataTest.give(player, MTSkill.indifferent, MTSkill.smelter);
		Host.server(() ->
		{
			Item ore = new BlockItem(Blocks.field_150366_p, new Item.Properties()), ingot = new Item(new Item.Properties());
			Item beef = new Item(new Item.Properties().food(4, 0.3F)), steak = new Item(new Item.Properties().food(4, 0.3F));
			Item sand = new BlockItem(Blocks.field_150354_m, new Item.Properties()), glass = new Item(new Item.Properties());
			Item[][] recipes = {{ore, ingot}, {beef, steak}, {sand, glass}};
			// The three furnace recipes give 1.0, 0.35 and 0.1 experience per item, in the same
			// order as recipes.
			float[] exp = {1.0F, 0.35F, 0.1F};
			for (int i = 0; i < 3; i++)
			{
				Host.serverWorld.func_199532_z().addRecipe(new FurnaceRecipe(new ResourceLocation("r" + i), Ingredient.func_199804_a(recipes[i][0]), new ItemStack(recipes[i][1]), exp[i]));
			}
			// Starts the player with 5 in field_71067_cb.
			player.func_195068_e(5);
			
			ItemEntity item = drop(sand, 1, 0, 0);
			item.func_70100_b_(player);
			player.field_70122_E = true;
			// Neither the first touch nor a touch on the ground alone takes the sand; only after
			// also sneaking is it picked up.
			item.func_70100_b_(player);
			assertTrue(item.func_70089_S());
			player.func_226284_e_(true);
			item.func_70100_b_(player);
			assertFalse(item.func_70089_S());
			assertEquals(1, count(player, sand));
			assertEquals(0, count(player, glass));
			// The sand stays raw and the 5 points are all kept.
			assertEquals(5, player.field_71067_cb);
			
			drop(ore, 3, 0, 0).func_70100_b_(player);
			assertEquals(2, count(player, ingot));
			assertEquals(1, count(player, ore));
			// Of 3 ore, 2 become ingots and 1 stays ore, while the points fall from 5 to 1.
			assertEquals(1, player.field_71067_cb);
			item = drop(beef, 1, 0, 0);
			item.func_70100_b_(player);
			assertFalse(item.func_70089_S());
			assertEquals(1, count(player, steak));
			assertEquals(0, count(player, beef));
			// The beef is smelted with the last point, from 1 to 0.
			assertEquals(0, player.field_71067_cb);
			drop(ore, 1, 0, 0).func_70100_b_(player);
			// With no points left, a further ore is kept raw.
			assertEquals(2, count(player, ore));
			
			player.field_71075_bZ.field_75102_a = true;
			drop(ore, 2, 0, 0).func_70100_b_(player);
			// With field_75102_a set on field_71075_bZ, 2 more ore become ingots even at 0 points.
			assertEquals(4, count(player, ingot));
			assertEquals(2, count(player, ore));
		});
	}
	
	@Test
	void gatheringPlayersPickUpItemsWithinEightBlocksClosestFirst()
	{
		ServerPlayerEntity other = Host.join("Alex");
		SkillDataTest.give(player, MTSkill.gathering);
		SkillDataTest.give(other, MTSkill.gathering);
		Item near = new Item(new Item.Properties()), far = new Item(new Item.Properties()), corner = new Item(new Item.Properties());
		ItemEntity left = Host.server(() ->
		{
			// other stands at x = 10: the item at x = 4 is 4 from the origin and 6 from other, and
			// the one at x = 6 is the reverse, so each goes to the nearer player.
			other.func_70107_b(10, 0, 0);
			drop(near, 1, 4, 0);
			drop(far, 1, 6, 0);
			// The corner item lies about 8.49 from the origin, the square root of 72, past eight
			// blocks, so it must stay alive.
			return drop(corner, 1, -6, -6);
		});
		Host.tick(1);
		assertEquals(1, count(player, near));
		assertEquals(0, count(player, far));
		assertEquals(1, count(other, far));
		assertTrue(left.func_70089_S());
	}
}
