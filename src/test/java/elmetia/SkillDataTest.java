/*
 * Tests how skill data and other per-entity data behave through spawning, syncing, respawn,
 * dimension travel, relogging and config changes. give and data are shared with the other test
 * classes to grant skills on the server and read either side's copy. Each test starts from a fresh
 * join; after each one the disabled-skill config is emptied and reapplied.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.core.MTConfig;
import elmetia.core.MTPacketHandler;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.network.MTMessageEData;

import host.Host;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.world.dimension.DimensionType;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The skill data through joins, respawns, travel and reloads. */
class SkillDataTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	@AfterEach
	void enableSkills()
	{
		// Without this reset, a skill disabled in one test would stay disabled in the next.
		MTConfig.SERVER.disabledSkills.set(Collections.emptyList());
		MTSkill.disableSkills();
	}
	
	static MTEDataSkill data(PlayerEntity p)
	{
		return EMTEDataID.SKILL.getData(p);
	}
	
	/** The server gives skills and syncs them, as the table's Allocate does from the client. */
	static void give(ServerPlayerEntity p, MTSkill... skills)
	{
		Host.server(() ->
		{
			for (MTSkill skill : skills) data(p).set(skill, true);
			// Skills are set on the server, then synced once, so the client copy matches after the
			// call.
			data(p).syncData(true);
		});
	}
	
	private ServerPlayerEntity dieAndRespawn()
	{
		// Damage of 1000 kills the player. respawn returns a new player entity, which callers must
		// store.
		Host.server(() -> player.func_70097_a(DamageSource.field_76380_i, 1000.0F));
		return Host.respawn(player);
	}
	
	private String lastNote()
	{
		// Last chat message the client player received.
		return Host.mc.field_71439_g.messages.get(Host.mc.field_71439_g.messages.size() - 1).getString();
	}
	
	@Test
	void entitiesCarryTheirDataAndClientsGetTheServers()
	{
		VillagerEntity villager = Host.spawn(w ->
		{
			VillagerEntity v = new VillagerEntity(w);
			// The timer is started on the server only, so 12000 read on the client can only have
			// come by sync.
			if (!w.field_72995_K) EMTEDataID.PATRON.getData(v).startTimer();
			return v;
		});
		CompoundNBT root = villager.getPersistentData().func_74775_l("elmetia");
		// The villager carries PATRON and PREV_TARGET but no SKILL entry; the player carries
		// SKILL.
		assertTrue(root.func_74764_b("PATRON") && root.func_74764_b("PREV_TARGET") && !root.func_74764_b("SKILL"));
		assertEquals(12000, EMTEDataID.PATRON.getData(Host.client(villager)).func_74762_e("timer"));
		assertTrue(player.getPersistentData().func_74775_l("elmetia").func_74764_b("SKILL"));
		
		give(player, MTSkill.attackM, MTSkill.weakM);
		assertTrue(data(Host.mc.field_71439_g).get(MTSkill.attackM) && data(Host.mc.field_71439_g).get(MTSkill.weakM));
		
		// A server-only change is not seen by the client until the client sends its data message;
		// the reply then brings the server's value.
		Host.server(() -> data(player).set(MTSkill.swift, true));
		assertFalse(data(Host.mc.field_71439_g).get(MTSkill.swift));
		MTPacketHandler.sendToServer(new MTMessageEData(Host.mc.field_71439_g));
		Host.pump();
		assertTrue(data(Host.mc.field_71439_g).get(MTSkill.swift));
	}
	
	@Test
	void skillsSurviveRespawnAndReload()
	{
		give(player, MTSkill.attackM, MTSkill.weakM);
		player = dieAndRespawn();
		player = Host.relog(player);
		for (PlayerEntity p : new PlayerEntity[]{player, Host.mc.field_71439_g})
		{
			assertTrue(data(p).get(MTSkill.attackM) && data(p).get(MTSkill.weakM));
		}
		// Respawn and relog grant no levels.
		assertEquals(0, player.field_71068_ca);
	}
	
	@Test
	void disabledSkillRefundsAllSkillsAtLogin()
	{
		give(player, MTSkill.attackM, MTSkill.weakM);
		// Disabling weakM before login refunds every allocated skill: 2 skills, 6 levels, and a
		// chat note.
		MTConfig.SERVER.disabledSkills.set(Arrays.asList("weakM"));
		player = Host.relog(player);
		assertFalse(data(player).get(MTSkill.attackM) || data(player).get(MTSkill.weakM));
		assertEquals(6, player.field_71068_ca);
		assertEquals("\u00a7e\u00a7l[Flexible Skills]\u00a7r 2 skills were refunded: you got back 6 levels.", lastNote());
		Host.tick(1);
		// After a tick the note flag is cleared.
		assertFalse(data(player).note());
	}
	
	@Test
	void penaltySkillMasteryAndLostActAfterDeath()
	{
		give(player, MTSkill.penalty, MTSkill.skillMastery);
		Host.server(() -> player.func_82242_a(15));
		Host.travel(player, DimensionType.field_223228_b_);
		player = dieAndRespawn();
		// 15 levels survive death after dimension travel, and the attribute read is 18 rather than
		// 20 on both sides.
		assertEquals(15, player.field_71068_ca);
		assertEquals(18.0D, player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
		assertEquals(18.0D, Host.mc.field_71439_g.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
		
		give(player, MTSkill.lost);
		player = dieAndRespawn();
		// With lost, a death removes all three skills; levels stay at 15 and the attribute returns
		// to 20.
		assertFalse(data(player).get(MTSkill.penalty) || data(player).get(MTSkill.skillMastery) || data(player).get(MTSkill.lost));
		assertEquals(15, player.field_71068_ca);
		assertEquals(20.0D, player.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e());
		assertEquals("\u00a7e\u00a7l[Flexible Skills]\u00a7r You died and lost 3 skills.", lastNote());
	}
}
