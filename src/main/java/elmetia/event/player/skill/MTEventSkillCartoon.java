/*
 * Runs the cartoon skill. A direct hit between two living entities within 4 blocks, where either
 * one has the skill, puts popping particles and a sound on the target. It also records the other
 * entity in one skill holder's effectContexts map with a 16-tick timer. The server player tick
 * counts those timers down and drops entries that are dead, 6 or more blocks away, or expired.
 * Every fourth tick it sends smoke particles between the player and each remaining target.
 */
package elmetia.event.player.skill;

import elmetia.core.MTParticles;
import elmetia.core.MTSounds;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.network.MTMessageAddParticle;
import elmetia.util.MTUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public final class MTEventSkillCartoon
{
	/**
	 * Each spawned particle picks one of the three variants at random.
	 */
	private static final MTParticles.MTParticleType[] SMOKE = {MTParticles.SMOKE1, MTParticles.SMOKE2, MTParticles.SMOKE3};
	private static final MTParticles.MTParticleType[] POPPING = {MTParticles.POPPING1, MTParticles.POPPING2, MTParticles.POPPING3};
	
	@SubscribeEvent
	public void onLivingDamage(LivingDamageEvent event)
	{
		// The exact class is compared, so subclasses of EntityDamageSource, such as indirect
		// projectile sources, return here.
		if(event.getSource().getClass() != EntityDamageSource.class) return;
		Entity attacker = ((EntityDamageSource)event.getSource()).func_76346_g();
		if(!(attacker instanceof LivingEntity)) return;
		
		LivingEntity[] entity = new LivingEntity[]{(LivingEntity)attacker, event.getEntityLiving()};
		MTEDataSkill[] eData = new MTEDataSkill[]{EMTEDataID.SKILL.getData(entity[0]), EMTEDataID.SKILL.getData(entity[1])};
		boolean[] hasSkill = new boolean[]{eData[0] != null && eData[0].get(MTSkill.cartoon), eData[1] != null && eData[1].get(MTSkill.cartoon)};
		
		// This is squared distance, so 16 means 4 blocks.
		if(entity[0].func_70068_e(entity[1]) >= 16.0D) return;
		
		if(hasSkill[0] | hasSkill[1])
		{
			//Spawn popping particles on the target and play the cartoon sound.
			World world = entity[1].field_70170_p;
			Random rng = entity[0].func_70681_au();
			float ratio = event.getAmount() / entity[1].func_110138_aP();
			// The particle count comes from damage as a share of the target's max health. 8 damage
			// on 20 max health gives 0.4, so 2 or 3 particles; 5 damage gives 0.25, so 1 particle.
			int n = (ratio >= 1F/3F) ? (rng.nextBoolean() ? 2 : 3) : 1;
			for(int i = 0; i < n; i++)
			{
				MTUtil.addParticle(world, POPPING[rng.nextInt(POPPING.length)], 0D, entity[1].func_213302_cg(), 0D, 0D, 0D, 0D, entity[1]);
			}
			
			double x = entity[1].func_226277_ct_(), y = entity[1].func_226278_cu_() + entity[1].func_213302_cg() * 0.5D, z = entity[1].func_226281_cx_();
			MTUtil.playSound(world, x, y, z, MTSounds.ENTITY_PLAYER_SKILL_CARTOON, SoundCategory.PLAYERS, 1F, 1F);
			
			//Store the smoke effect on an entity with the cartoon skill. If both have it, use the one with the lower entity ID.
			int i;
			// eData[i] is non-null here, because hasSkill[i] is only true when that data exists
			// and at least one flag is true in this branch.
			if(!hasSkill[1]) i = 0;
			else if(!hasSkill[0]) i = 1;
			else i = entity[0].func_145782_y() < entity[1].func_145782_y() ? 0 : 1;
			int j = (i + 1) % 2;
			eData[i].effectContexts.put(entity[j], 16);
		}
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		if(event.phase != TickEvent.Phase.START) return;
		if(event.side != LogicalSide.SERVER) return;
		
		PlayerEntity player = event.player;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if(eData == null) return;
		// Entries are dropped when the player is dead or has lost the skill. The size check skips
		// the skill lookup when the map is already empty.
		if(!player.func_70089_S() || (eData.effectContexts.size() > 0 && !eData.get(MTSkill.cartoon)))
		{
			eData.effectContexts.clear();
			return;
		}
		
		Random rng = player.func_70681_au();
		// The loop iterates over a copy of the keys because entries are removed or replaced inside
		// it.
		List<LivingEntity> targets = new ArrayList<>(eData.effectContexts.keySet());
		for(LivingEntity target : targets)
		{
			int timer = eData.effectContexts.get(target) - 1;
			double distSq = target.func_70068_e(player);
			// 36 is 6 blocks squared. A far or dead target gets its timer zeroed and is removed
			// below, with no particles.
			if(distSq >= 36D || !target.func_70089_S()) timer = 0;
			
			else if(player.field_70173_aa % 4 == 0)
			{
				//Send particles to nearby players.
				int n = rng.nextInt(4) + 6;
				MTMessageAddParticle message = new MTMessageAddParticle(player.field_70170_p.func_201675_m().func_186058_p());
				for(int i = 0; i < n; i++)
				{
					// A cube root of a uniform draw, combined with a uniform cosine and angle,
					// spreads points evenly through a ball of radius 2.25. Taking the absolute y
					// keeps them in the upper half.
					double r = 2.25D * Math.cbrt(rng.nextDouble());
					double cosTheta = rng.nextDouble() * 2D - 1D, sinTheta = Math.sqrt(1D - cosTheta * cosTheta), phi = rng.nextDouble() * 2D * Math.PI;
					double dx = r * sinTheta * Math.cos(phi), dy = Math.abs(r * sinTheta * Math.sin(phi)), dz = r * cosTheta;
					// Horizontally, the centre is the midpoint of the two entities; vertically, it
					// is the mean of their mid-heights.
					double cx = (player.func_226277_ct_() + target.func_226277_ct_()) * 0.5D, cy = (player.func_226278_cu_() + target.func_226278_cu_() + (player.func_213302_cg() + target.func_213302_cg()) * 0.5D) * 0.5D, cz = (player.func_226281_cx_() + target.func_226281_cx_()) * 0.5D;
					
					message.pushParticle(SMOKE[rng.nextInt(SMOKE.length)], cx + dx, cy + dy, cz + dz, 0D, 0D, 0D, null);
				}
				MTUtil.addParticle(message);
			}
			
			// A new 16-tick entry is handled on 16 consecutive ticks, which contain exactly four
			// multiples of 4. An entry that stays near and alive therefore gets four smoke bursts.
			if(timer <= 0) eData.effectContexts.remove(target);
			else eData.effectContexts.put(target, timer);
		}
	}
}
