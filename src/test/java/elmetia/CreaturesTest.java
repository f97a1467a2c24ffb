/*
 * Checks how creatures react to skilled players on a host server: goal swaps on join, hunting
 * ranges, tempting and breeding, decoy, farming and gardening. Small nested classes supply the
 * mobs and blocks. The cow is tempted by a local wheat item and breeds more cows, the zombie has a
 * melee goal plus player and villager target goals, and the crop grows into the ripe block.
 * Helpers read a goal selector's private goal set by reflection, tick a mob until it finds a
 * target, and fill or count a 5x5 block layer around the origin.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.data.player.MTSkill;
import elmetia.entity.ai.goal.MTTGoalSkilledPlayer;
import elmetia.util.MTUtil;

import host.Host;

import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.IGrowable;
import net.minecraft.block.material.Material;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.potion.Effects;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.world.BlockEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Creatures join, their goals run, they breed; players tick in the world. */
class CreaturesTest
{
	/**
	 * The item the cow's tempt goal follows; the breeding test puts it in the player's hand.
	 */
	static final Item WHEAT = new Item(new Item.Properties());
	/**
	 * The block a Crop turns into when it grows, so counting it shows how many crops grew.
	 */
	static final Block RIPE = new Block(Block.Properties.func_200945_a(Material.field_151585_k));
	
	static class Cow extends AnimalEntity
	{
		Cow(World world)
		{
			super(world);
			field_70714_bg.func_75776_a(3, new TemptGoal(this, 1.0D, false, Ingredient.func_199804_a(WHEAT)));
		}
		
		@Override
		public AgeableEntity func_90011_a(AgeableEntity mate)
		{
			// Babies are plain cows, so the breeding test can recognise them by class.
			return new Cow(field_70170_p);
		}
	}
	
	static class Zombie extends CreatureEntity
	{
		Zombie(World world)
		{
			super(world);
			field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.0D, false));
			// Two target goals: the player goal, which the join handling is expected to swap, and
			// the villager goal, which should stay.
			field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
			field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, VillagerEntity.class, true));
		}
	}
	
	static class Crop extends Block implements IGrowable
	{
		Crop()
		{
			super(Block.Properties.func_200945_a(Material.field_151585_k));
		}
		
		@Override
		public boolean func_176473_a(World world, BlockPos pos, BlockState state, boolean isClient)
		{
			// Always reports that it can grow.
			return true;
		}
		
		@Override
		public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state)
		{
			world.func_180501_a(pos, RIPE.func_176223_P(), 2);
		}
	}
	
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	private static List<Goal> goals(GoalSelector selector)
	{
		// GoalSelector keeps its goals in a private set, read here by reflection. Each prioritized
		// goal is unwrapped to the goal inside it.
		Set<PrioritizedGoal> set = MTUtil.getValue(GoalSelector.class, selector, "goals");
		return set.stream().map(PrioritizedGoal::func_220772_j).collect(Collectors.toList());
	}
	
	/** Ticks the mob on the server until it has a target (at most n ticks). */
	private static LivingEntity hunt(MobEntity mob, int n)
	{
		return Host.server(() ->
		{
			// Stops at the first tick that sets a target, so the result is null only if none was
			// found within n ticks.
			for (int t = 0; t < n && mob.func_70638_az() == null; t++) mob.func_70071_h_();
			return mob.func_70638_az();
		});
	}
	
	/** Sets the 5x5 layer at height y to the block (if given) and counts its blocks of the kind. */
	private static long layer(int y, Block set, Block kind)
	{
		return Host.server(() ->
		{
			long n = 0;
			for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++)
			{
				BlockPos pos = new BlockPos(x, y, z);
				if (set != null) Host.serverWorld.func_180501_a(pos, set.func_176223_P(), 3);
				// Counting happens after setting, so when set and kind are the same block the
				// count is the layer size, 25.
				if (Host.serverWorld.func_180495_p(pos).func_177230_c() == kind) n++;
			}
			return n;
		});
	}
	
	@Test
	void joinSwapsOnlyThePlayerTargetGoalOfAHostileCreature()
	{
		Zombie zombie = Host.spawn(Zombie::new);
		List<Class<?>> targets = goals(zombie.field_70715_bh).stream().map(Object::getClass).collect(Collectors.toList());
		// Only the player target goal is swapped for MTTGoalSkilledPlayer. The villager target
		// goal and the single melee goal stay.
		assertEquals(Arrays.asList(MTTGoalSkilledPlayer.class, NearestAttackableTargetGoal.class), targets);
		assertEquals(1, goals(zombie.field_70714_bg).size());
	}
	
	@Test
	void animalsHuntOnlyHatedPlayersAtHalfRangeAndStealthQuartersTheSearch()
	{
		Cow cow = Host.spawn(Cow::new);
		WaterMobEntity squid = Host.spawn(w -> new WaterMobEntity(w) {});
		Zombie zombie = Host.spawn(Zombie::new);
		Host.server(() ->
		{
			cow.func_70107_b(5.0D, 0.0D, 0.0D);
			squid.func_70107_b(-5.0D, 0.0D, 0.0D);
			zombie.func_70107_b(0.0D, 0.0D, 5.0D);
		});
		// Without hated, neither the land animal nor the water mob targets the player, even 5
		// blocks away.
		assertNull(hunt(cow, 300));
		assertNull(hunt(squid, 300));
		SkillDataTest.give(player, MTSkill.hated);
		Host.server(() ->
		{
			cow.func_70107_b(9.0D, 0.0D, 0.0D);
			squid.func_70107_b(-9.0D, 0.0D, 0.0D);
		});
		// With hated, 9 blocks is still out of range, while 5 blocks below is within it.
		assertNull(hunt(cow, 300));
		assertNull(hunt(squid, 300));
		Host.server(() -> cow.func_70107_b(5.0D, 0.0D, 0.0D));
		assertSame(player, hunt(cow, 300));
		Host.server(() ->
		{
			for (int t = 0; t < 40; t++) cow.func_70071_h_();
		});
		// Forty more cow ticks cost the player 1 health, from 20 to 19.
		assertEquals(19.0F, player.func_110143_aJ());
		
		SkillDataTest.give(player, MTSkill.stealth);
		// With stealth the zombie 5 blocks away finds nothing, but at 3.5 blocks it does.
		assertNull(hunt(zombie, 300));
		Host.server(() -> zombie.func_70107_b(0.0D, 0.0D, 3.5D));
		assertSame(player, hunt(zombie, 300));
	}
	
	@Test
	void breedingHurriesTemptedAnimalsAndTwinsBabiesOfTwoBreeders()
	{
		Cow cow = Host.spawn(Cow::new);
		Host.server(() -> player.func_184611_a(Hand.MAIN_HAND, new ItemStack(WHEAT)));
		// Puts the cow back at x = 5, ticks it once, and returns how far it moved toward the
		// player at the origin.
		Supplier<Double> step = () -> Host.server(() ->
		{
			cow.func_70107_b(5.0D, 0.0D, 0.0D);
			cow.func_70071_h_();
			return 5.0D - cow.func_226277_ct_();
		});
		assertEquals(0.7D, step.get(), 1.0E-9D);
		SkillDataTest.give(player, MTSkill.breeding);
		// One step covers 0.7 normally and 1.05 with breeding, which is 1.5 times as far.
		assertEquals(1.05D, step.get(), 1.0E-9D);
		
		ServerPlayerEntity other = Host.join("Other");
		Cow a = Host.spawn(Cow::new);
		Cow b = Host.spawn(Cow::new);
		Host.server(() ->
		{
			// Each cow is put in love by a different player, so each parent has its own breeder.
			a.func_146082_f(player);
			b.func_146082_f(other);
		});
		// The child built for the event is never added to the world, so any baby counted was
		// spawned by the handler.
		Runnable breed = () -> Host.server(() -> MinecraftForge.EVENT_BUS.post(new BabyEntitySpawnEvent(a, b, a.func_90011_a(b))));
		Supplier<List<Entity>> babiesAndOrbs = () -> Host.serverWorld.getEntities().stream()
			.filter(e -> e instanceof ExperienceOrbEntity || e instanceof Cow && ((Cow)e).func_70631_g_()).collect(Collectors.toList());
		breed.run();
		// One breeder is not enough: no baby and no orb appear.
		assertEquals(0, babiesAndOrbs.get().size());
		SkillDataTest.give(other, MTSkill.breeding);
		breed.run();
		List<Entity> spawned = babiesAndOrbs.get();
		// With both breeders there is one extra baby aged -24000 and one orb worth 1 to 7.
		assertEquals(-24000, ((Cow)spawned.get(0)).func_70874_b());
		int xp = ((ExperienceOrbEntity)spawned.get(1)).func_70526_d();
		assertTrue(spawned.size() == 2 && xp >= 1 && xp <= 7);
	}
	
	@Test
	void decoyDrawsMobsWithinTenBlocksButNotAnimalsOfUnhatedPlayers()
	{
		CreatureEntity victim = Host.spawn(w -> new CreatureEntity(w) {});
		CreatureEntity near = Host.spawn(w -> new CreatureEntity(w) {});
		CreatureEntity far = Host.spawn(w -> new CreatureEntity(w) {});
		Cow cow = Host.spawn(Cow::new);
		WaterMobEntity squid = Host.spawn(w -> new WaterMobEntity(w) {});
		Host.server(() ->
		{
			// Invulnerable, so the attacks aimed at it over 300 ticks cannot remove it.
			victim.func_184224_h(true);
			victim.func_70107_b(0.0D, 0.0D, 6.0D);
			cow.func_70107_b(0.0D, 0.0D, 5.0D);
			squid.func_70107_b(0.0D, 0.0D, 4.0D);
			near.func_70107_b(5.0D, 0.0D, 0.0D);
			// near is 5 blocks from the player. far is sqrt(8² + 8²), about 11.3 blocks, beyond
			// the ten-block reach.
			far.func_70107_b(8.0D, 0.0D, 8.0D);
			for (MobEntity mob : new MobEntity[]{near, far, cow, squid}) mob.func_70624_b(victim);
		});
		SkillDataTest.give(player, MTSkill.decoy);
		Host.tick(300);
		assertSame(player, near.func_70638_az());
		// far keeps its target, and so do the cow and the squid, because the player is not hated.
		assertSame(victim, far.func_70638_az());
		assertSame(victim, cow.func_70638_az());
		assertSame(victim, squid.func_70638_az());
	}
	
	@Test
	void farmingGrowsCropsAroundAGroundedPlayerAndSparesFarmland()
	{
		BlockEvent.FarmlandTrampleEvent trample = new BlockEvent.FarmlandTrampleEvent(Host.serverWorld, new BlockPos(0, 0, 0), RIPE.func_176223_P(), 1.0F, player);
		// post returns true when the event is cancelled, so farming is what stops the trampling.
		assertFalse(Host.server(() -> MinecraftForge.EVENT_BUS.post(trample)));
		SkillDataTest.give(player, MTSkill.farming);
		assertTrue(Host.server(() -> MinecraftForge.EVENT_BUS.post(trample)));
		
		Block crop = new Crop();
		// Grass lies below and crops two blocks up, with the player's layer at y = 0 left as air.
		layer(-1, Blocks.field_196658_i, null);
		layer(1, crop, null);
		Host.tick(100);
		// While the player is not on the ground, nothing ripens in 100 ticks.
		assertEquals(0, layer(1, null, RIPE));
		// Once the player is grounded, some crops ripen within 200 ticks.
		player.field_70122_E = true;
		Host.tick(200);
		assertTrue(layer(1, null, RIPE) > 0);
		// Farming places no blocks in the layer at y = 0.
		assertEquals(25, layer(0, null, Blocks.field_150350_a));
	}
	
	@Test
	void gardenerPlantsFlowersOnSoilAndCharismaGlowsEverySixteenTicks()
	{
		SkillDataTest.give(player, MTSkill.gardener, MTSkill.charisma);
		player.field_70122_E = true;
		layer(-1, Blocks.field_150348_b, null);
		Host.tick(4);
		// On stone no flower is planted within 4 ticks.
		assertEquals(25, layer(0, null, Blocks.field_150350_a));
		
		layer(-1, Blocks.field_196658_i, null);
		Host.tick(11);
		// On grass one plantable flower appears at the origin within 11 more ticks, leaving 24 air
		// blocks.
		assertEquals(24, layer(0, null, Blocks.field_150350_a));
		assertTrue(Host.serverWorld.func_180495_p(new BlockPos(0, 0, 0)).func_177230_c() instanceof IPlantable);
		// After those 15 ticks the glow has not started; the 16th tick gives it with 37 ticks
		// left.
		assertFalse(player.func_70644_a(Effects.field_188423_x));
		Host.tick(1);
		assertEquals(37, player.func_70660_b(Effects.field_188423_x).func_76459_b());
	}
}
