/*
 * Checks the combat-related skills against a fresh host server with one joined player. Each test
 * gives skills through SkillDataTest, runs game calls on the server through Host.server and
 * advances with Host.tick. It then reads world entities, sent packets and played sounds for the
 * expected numbers. The detonation cancel test registers a listener on the shared event bus and
 * switches it on and off with a static flag.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import elmetia.core.MTSounds;
import elmetia.data.player.MTSkill;

import host.Host;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.network.play.server.SExplosionPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.world.ExplosionEvent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Coward, archer, alchemist, assassin and stable knockback, detonation. */
class CombatExtrasTest
{
	/**
	 * Reassigned before each test by join.
	 */
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	/**
	 * Creates a new item type on every call, so stacks from different calls never share an item.
	 */
	private static ItemStack thing()
	{
		return new ItemStack(new Item(new Item.Properties()));
	}
	
	private static List<ItemEntity> items()
	{
		// Collects every item entity currently in the server world.
		return Host.serverWorld.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> (ItemEntity)e).collect(Collectors.toList());
	}
	
	@Test
	void cowardIsHurtWhenAMobFirstTargetsIt()
	{
		SkillDataTest.give(player, MTSkill.coward);
		VillagerEntity mob = Host.spawn(VillagerEntity::new);
		Host.server(() ->
		{
			mob.func_70624_b(player);
			// The first targeting hurts the coward by 0.5, from 20 to 19.5, without starting the
			// hurt timer.
			assertEquals(19.5F, player.func_110143_aJ());
			assertEquals(0, player.field_70172_ad);
			// Targeting the same player again does no further damage.
			mob.func_70624_b(player);
			assertEquals(19.5F, player.func_110143_aJ());
			mob.func_70624_b(null);
			// At 1 health a fresh targeting leaves health at 1, and only one coward sound was
			// played across the three targetings.
			player.func_70606_j(1.0F);
			mob.func_70624_b(player);
			assertEquals(1.0F, player.func_110143_aJ());
			assertEquals(1, Host.serverWorld.sounds.stream().filter(s -> s.sound == MTSounds.ENTITY_PLAYER_SKILL_COWARD).count());
		});
	}
	
	@Test
	void archerDrawsThreeTimesFasterAndWearsTheBow()
	{
		SkillDataTest.give(player, MTSkill.archer);
		ItemStack bow = new ItemStack(new BowItem(new Item.Properties().func_200918_c(384)));
		Host.server(() ->
		{
			player.func_184611_a(Hand.MAIN_HAND, bow);
			player.func_184598_c(Hand.MAIN_HAND);
		});
		Host.tick(1);
		// One tick of use counts as three, so the bow draws three times faster.
		assertEquals(3, player.func_184612_cw());
		Host.server(() ->
		{
			// Without arrows a loose does not wear the bow, and a charge of 1 with arrows does not
			// either.
			MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, Host.serverWorld, 20, true));
			assertEquals(0, bow.func_77952_i());
			player.field_71071_by.func_70441_a(new ItemStack(Items.field_151032_g, 64));
			MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, Host.serverWorld, 1, true));
			assertEquals(0, bow.func_77952_i());
			MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, Host.serverWorld, 20, true));
			// A full charge of 20 with arrows wears the bow by 2.
			assertEquals(2, bow.func_77952_i());
			// With the ammo stack emptied and the enchantment added, a full shot still wears 2
			// more, bringing the damage to 4.
			player.func_213356_f(bow).func_190920_e(0);
			bow.func_77966_a(Enchantments.field_185312_x, 1);
			MinecraftForge.EVENT_BUS.post(new ArrowLooseEvent(player, bow, Host.serverWorld, 20, true));
			assertEquals(4, bow.func_77952_i());
		});
	}
	
	@Test
	void alchemistGetsItsPotionBackButNoLootOfItsKills()
	{
		Host.server(() ->
		{
			PotionEntity potion = new PotionEntity(Host.serverWorld, player);
			potion.func_92058_a(thing());
			ProjectileImpactEvent.Throwable impact = new ProjectileImpactEvent.Throwable(potion,
					new BlockRayTraceResult(new Vec3d(4.0D, 0.0D, 3.0D), Direction.UP, new BlockPos(4, 0, 3), false));
			MinecraftForge.EVENT_BUS.post(impact);
			// Without alchemist the impact leaves no item.
			assertTrue(items().isEmpty());
			SkillDataTest.data(player).set(MTSkill.alchemist, true);
			MinecraftForge.EVENT_BUS.post(impact);
			ItemEntity back = items().get(0);
			assertEquals(potion.func_184543_l(), back.func_92059_d());
			assertEquals(new Vec3d(4.0D, 0.0D, 3.0D), new Vec3d(back.func_226277_ct_(), back.func_226278_cu_(), back.func_226281_cx_()));
			// The potion returns at the impact point (4, 0, 3) moving toward the origin. x and z
			// are scaled by -0.1, and y is the square root of the horizontal distance 5 times
			// 0.08, about 0.179.
			assertEquals(new Vec3d(-4.0D * 0.1D, Math.sqrt(5.0D) * 0.08D, -3.0D * 0.1D), back.func_213322_ci());
			// Removed so that the later count sees only drops from the kills.
			back.func_70106_y();
			
			VillagerEntity villager = new VillagerEntity(Host.serverWorld);
			villager.func_184611_a(Hand.MAIN_HAND, thing());
			ServerPlayerEntity victim = new ServerPlayerEntity(Host.server, Host.serverWorld, new GameProfile(UUID.randomUUID(), "Victim"));
			ItemStack victims = thing();
			victim.func_184611_a(Hand.MAIN_HAND, victims);
			victim.field_71068_ca = 3;
			Host.serverWorld.func_217376_c(villager);
			Host.serverWorld.func_217376_c(victim);
			villager.func_70097_a(DamageSource.func_76365_a(player), 100.0F);
			victim.func_70097_a(DamageSource.func_76365_a(player), 100.0F);
			// Of the two kills, only the player victim's held stack drops; the villager's does
			// not.
			assertEquals(1, items().size());
			assertEquals(victims, items().get(0).func_92059_d());
		});
		Host.tick(20);
		// No experience orbs appear, not even from the victim's 3 levels.
		assertTrue(Host.serverWorld.getEntities().stream().noneMatch(e -> e instanceof ExperienceOrbEntity));
	}
	
	@Test
	void assassinAndStableCancelKnockback()
	{
		SkillDataTest.give(player, MTSkill.assassin);
		VillagerEntity villager = Host.spawn(VillagerEntity::new);
		Host.server(() ->
		{
			villager.func_70107_b(2.0D, 0.0D, 0.0D);
			// The villager 2 blocks away keeps zero motion after the assassin's hit, and its hurt
			// timer stays 0.
			villager.func_70097_a(DamageSource.func_76365_a(player), 1.0F);
			assertEquals(Vec3d.field_186680_a, villager.func_213322_ci());
			assertEquals(0, villager.field_70172_ad);
			player.func_70097_a(DamageSource.func_76358_a(villager), 1.0F);
			// Hits taken by the assassin itself still knock it back.
			assertNotEquals(Vec3d.field_186680_a, player.func_213322_ci());
			
			SkillDataTest.data(player).set(MTSkill.stable, true);
			// Motion and hurt timer are reset so that the next hit lands and any knockback would
			// show.
			player.func_213317_d(Vec3d.field_186680_a);
			player.field_70172_ad = 0;
			player.func_70097_a(DamageSource.func_76358_a(villager), 1.0F);
			// stable cancels the knockback the player takes.
			assertEquals(Vec3d.field_186680_a, player.func_213322_ci());
		});
	}
	
	@Test
	void detonationBlowsUpTheDeadPlayerButNotItsDrops()
	{
		SkillDataTest.give(player, MTSkill.detonation);
		VillagerEntity villager = Host.spawn(VillagerEntity::new);
		ItemStack kept = thing();
		Host.server(() ->
		{
			villager.func_70107_b(8.0D, 0.0D, 0.0D);
			player.func_184611_a(Hand.MAIN_HAND, kept);
			player.field_71068_ca = 3;
			// Kills the player while it holds an item and has 3 levels.
			player.func_70097_a(DamageSource.field_76377_j, 100.0F);
		});
		Host.tick(20);
		// The villager 8 blocks away drops from 20 to 11 health, so the blast deals 9 damage.
		assertEquals(11.0F, villager.func_110143_aJ());
		// The held stack survives as an item entity.
		assertEquals(kept, items().get(0).func_92059_d());
		assertTrue(player.field_71135_a.packets.stream().anyMatch(p -> p instanceof SExplosionPacket));
		// The orbs total 21, which is 3 levels times 7.
		assertEquals(21, Host.serverWorld.getEntities().stream().filter(e -> e instanceof ExperienceOrbEntity)
				.mapToInt(e -> ((ExperienceOrbEntity)e).func_70526_d()).sum());
		assertFalse(player.func_70089_S());
	}
	
	/**
	 * Read by the listener added below. That listener is never removed, so this flag keeps it
	 * inactive outside this test.
	 */
	private static boolean cancelExplosions = false;
	
	@Test
	void detonationKeepsACanceledExplosionStart()
	{
		MinecraftForge.EVENT_BUS.addListener((ExplosionEvent.Start e) -> e.setCanceled(cancelExplosions));
		SkillDataTest.give(player, MTSkill.detonation);
		VillagerEntity villager = Host.spawn(VillagerEntity::new);
		cancelExplosions = true;
		try
		{
			Host.server(() ->
			{
				villager.func_70107_b(8.0D, 0.0D, 0.0D);
				player.func_70097_a(DamageSource.field_76377_j, 100.0F);
			});
			Host.tick(20);
		}
		finally
		{
			// Reset in finally so the listener stops cancelling even if the body fails.
			cancelExplosions = false;
		}
		// With the start cancelled, the villager keeps full health and no explosion packet is
		// sent.
		assertEquals(20.0F, villager.func_110143_aJ());
		assertFalse(player.field_71135_a.packets.stream().anyMatch(p -> p instanceof SExplosionPacket));
	}
}
