/*
 * Adjusts entities for the skill system as they join a world. A fishing bobber whose angler has
 * the lure skill gains lure speed, and an arrow or throwable whose shooter has attackL is sped up.
 * Creatures have their tempt and player-targeting goals wrapped in skill-aware versions, and
 * passive animals gain a player-attacking goal pair. Players get their food stats replaced by
 * MTFoodStats. Private fields are read and written by name through MTUtil.getValue and setValue.
 */
package elmetia.event.player.skill;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTFoodStats;
import elmetia.data.player.MTSkill;
import elmetia.entity.ai.goal.MTGoalTempt;
import elmetia.entity.ai.goal.MTTGoalSkilledPlayer;
import elmetia.util.MTEntityUtil;
import elmetia.util.MTUtil;

import java.util.Set;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FishingBobberEntity;
import net.minecraft.entity.projectile.ThrowableEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillConstruct
{
	@SubscribeEvent
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		Entity entity = event.getEntity();
		if(entity instanceof FishingBobberEntity)
		{
			FishingBobberEntity bobber = (FishingBobberEntity)entity;
			MTEDataSkill eData = EMTEDataID.SKILL.getData(bobber.func_190619_l());
			if(eData != null && eData.get(MTSkill.lure))
			{
				int lureSpeed = MTUtil.getValue(FishingBobberEntity.class, bobber, "lureSpeed");
				MTUtil.setValue(FishingBobberEntity.class, bobber, "lureSpeed", lureSpeed + MTSkill.value_lure_1_1);
			}
		}
		
		if(entity instanceof AbstractArrowEntity || entity instanceof ThrowableEntity)
		{
			// Arrows hold their shooter in a field that is resolved through
			// MTEntityUtil.getEntityFromID, while throwables return it directly.
			Entity shooter = entity instanceof AbstractArrowEntity ? MTEntityUtil.getEntityFromID(entity.field_70170_p, ((AbstractArrowEntity)entity).field_70250_c) : ((ThrowableEntity)entity).func_85052_h();
			MTEDataSkill eData = EMTEDataID.SKILL.getData(shooter);
			if(eData != null && eData.get(MTSkill.attackL))
			{
				MTEntityUtil.multiplyMotion(entity, MTSkill.value_attackL_1_1);
				if(entity instanceof AbstractArrowEntity && !(entity instanceof TridentEntity))
				{
					AbstractArrowEntity arrow = (AbstractArrowEntity)entity;
					// Arrow hit damage is the arrow's speed times its base damage, rounded up.
					// Dividing the base damage by the factor the motion was multiplied by leaves
					// that product unchanged. Tridents are excluded from the division.
					arrow.func_70239_b(arrow.func_70242_d() / MTSkill.value_attackL_1_1);
				}
			}
		}
		
		if(entity instanceof CreatureEntity)
		{
			CreatureEntity creature = (CreatureEntity)entity;
			Set<PrioritizedGoal> pgoals = MTUtil.getValue(GoalSelector.class, creature.field_70714_bg, "goals");
			for(PrioritizedGoal pgoal : pgoals)
			{
				Goal goal = pgoal.func_220772_j();
				// Exact-class checks leave subclasses of TemptGoal and NearestAttackableTargetGoal
				// untouched. Wrapping only replaces the inner goal of an existing entry, so that
				// entry keeps its priority.
				if(goal.getClass() == TemptGoal.class)
				{
					MTGoalTempt inner = new MTGoalTempt((TemptGoal)goal);
					MTUtil.setValue(PrioritizedGoal.class, pgoal, "inner", inner);
				}
			}
			
			pgoals = MTUtil.getValue(GoalSelector.class, creature.field_70715_bh, "goals");
			for(PrioritizedGoal pgoal : pgoals)
			{
				Goal goal = pgoal.func_220772_j();
				if(goal.getClass() != NearestAttackableTargetGoal.class) continue;
				Class<?> targetClass = MTUtil.getValue(NearestAttackableTargetGoal.class, (NearestAttackableTargetGoal)goal, "targetClass");
				if(targetClass != PlayerEntity.class) continue;
				MTTGoalSkilledPlayer inner = new MTTGoalSkilledPlayer((NearestAttackableTargetGoal)goal);
				MTUtil.setValue(PrioritizedGoal.class, pgoal, "inner", inner);
			}
			
			if(MTEntityUtil.isPassiveAnimal(creature))
			{
				NearestAttackableTargetGoal<PlayerEntity> targetAI = new NearestAttackableTargetGoal(creature, PlayerEntity.class, true);
				// Integer.MIN_VALUE is the lowest number, and goal selectors favour lower numbers,
				// so these goals win over the animal's other goals whenever they can start.
				creature.field_70715_bh.func_75776_a(Integer.MIN_VALUE, new MTTGoalSkilledPlayer(targetAI));
				creature.field_70714_bg.func_75776_a(Integer.MIN_VALUE, new MeleeAttackGoal(creature, 1.25D, false));
				
				IAttributeInstance instance = creature.func_110148_a(SharedMonsterAttributes.field_111264_e);
				// Melee attacks deal the attack damage attribute, so an animal without that
				// attribute gets it registered with a base value of 1.
				if(instance == null)
				{
					instance = creature.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
					instance.func_111128_a(1D);
				}
			}
		}

		if(entity instanceof PlayerEntity)
		{
			PlayerEntity player = (PlayerEntity)entity;
			MTFoodStats foodStats = new MTFoodStats(player);
			// The replacement happens on every join, so each player entity that joins gets a newly
			// built MTFoodStats.
			MTUtil.setValue(PlayerEntity.class, player, "foodStats", foodStats);
		}
	}
}
