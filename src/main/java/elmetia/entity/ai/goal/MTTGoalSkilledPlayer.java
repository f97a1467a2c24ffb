/*
 * Wraps an existing nearest-player targeting goal and replaces only its search. It picks a target
 * with its own predicate, writes the result into the parent's nearestTarget field, and passes
 * every other call to the parent. The search radius and filter depend on player skills. Animals
 * and water mobs get half the radius and only pick players with the hated skill. Players with the
 * stealth skill have their detection range multiplied by a skill constant.
 */
package elmetia.entity.ai.goal;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import java.lang.reflect.Method;
import java.util.function.Predicate;

import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.TargetGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.passive.horse.AbstractHorseEntity;
import net.minecraft.entity.player.PlayerEntity;

public final class MTTGoalSkilledPlayer extends Goal
{
	private final NearestAttackableTargetGoal<PlayerEntity> parent;
	private final MobEntity taskOwner;
	private final int targetChance;
	private final EntityPredicate entityPredicate;
	private final Method getTargetDistance;
	private final double searchRange;

	public MTTGoalSkilledPlayer(NearestAttackableTargetGoal<PlayerEntity> parent)
	{
		this.parent = parent;
		this.taskOwner = MTUtil.getValue(TargetGoal.class, parent, "goalOwner");
		this.targetChance = MTUtil.getValue(NearestAttackableTargetGoal.class, parent, "targetChance");
		this.getTargetDistance = MTUtil.getMethod(TargetGoal.class, "getTargetDistance");
		// The parent's selector is taken apart so its custom filter and visibility flag can be
		// reused inside the new predicate below.
		final EntityPredicate parent_targetEntitySelector = MTUtil.getValue(NearestAttackableTargetGoal.class, parent, "targetEntitySelector");
		final Predicate<LivingEntity> customPredicate = MTUtil.getValue(EntityPredicate.class, parent_targetEntitySelector, "customPredicate");// hacky hack
		final boolean useVisibilityModifier = MTUtil.getValue(EntityPredicate.class, parent_targetEntitySelector, "useVisibilityModifier");
		// Hacky hack

		this.searchRange = this.getTargetDistance();

		// Builds a fresh predicate with the halved range. Its test applies a further distance
		// limit, scaled by the visibility factor and the stealth factor.
		this.entityPredicate = new EntityPredicate().func_221013_a(this.searchRange).func_221012_a(new Predicate<LivingEntity>()
		{

			@Override
			public boolean test(LivingEntity t)
			{
				if (!(t instanceof PlayerEntity))
				{
					return false;
				}
				final PlayerEntity player = (PlayerEntity) t;
				final MTEDataSkill eData = EMTEDataID.SKILL.getData(player);

				if ((MTTGoalSkilledPlayer.this.taskOwner instanceof AnimalEntity || MTTGoalSkilledPlayer.this.taskOwner instanceof WaterMobEntity) && !eData.get(MTSkill.hated))
				{
					return false;
				}

				// A horse for which func_110248_bS is true never accepts a player as a target.
				if (MTTGoalSkilledPlayer.this.taskOwner instanceof AbstractHorseEntity && ((AbstractHorseEntity) MTTGoalSkilledPlayer.this.taskOwner).func_110248_bS())
				{
					return false;
				}
				final double distSq = MTTGoalSkilledPlayer.this.taskOwner.func_70068_e(player);
				double m = useVisibilityModifier ? player.func_213340_A(MTTGoalSkilledPlayer.this.taskOwner) : 1.0D;
				if (eData.get(MTSkill.stealth))
				{
					m *= MTSkill.value_stealth_1_1;
				}
				// With searchRange 16 and m 1, the limit is 256 in squared distance. If m drops to
				// 0.5, the limit becomes 8 squared, 64, so the player must be within 8.
				double searchRangeSq = MTTGoalSkilledPlayer.this.searchRange * m;
				searchRangeSq *= searchRangeSq;
				if (searchRangeSq < distSq)
				{
					return false;
				}

				// When the parent had no custom filter, every player that passed the checks above
				// is accepted.
				return customPredicate == null || customPredicate.test(t);
			}
		});
		this.func_220684_a(parent.func_220686_i());
	}

	/**
	 * Asks the parent for its range by reflection, then halves it for animals and water mobs, so
	 * 16 becomes 8. It is called only once, from the constructor.
	 */
	private double getTargetDistance()
	{
		double targetDistance = MTUtil.Invoke(this.parent, this.getTargetDistance);

		if (this.taskOwner instanceof AnimalEntity || this.taskOwner instanceof WaterMobEntity)
		{
			targetDistance *= 0.5D;
		}

		return targetDistance;
	}

	@Override
	public boolean func_75250_a()
	{
		// With targetChance 10, the search runs on about one call in ten. A value of zero or less
		// skips this gate and searches on every call.
		if (this.targetChance > 0 && this.taskOwner.func_70681_au().nextInt(this.targetChance) != 0)
		{
			return false;
		}

		// Searches from the owner's position, raised by func_70047_e, using the skill-aware
		// predicate.
		final LivingEntity target = this.taskOwner.field_70170_p.func_217372_a(this.entityPredicate, this.taskOwner, this.taskOwner.func_226277_ct_(), this.taskOwner.func_226278_cu_() + this.taskOwner.func_70047_e(), this.taskOwner.func_226281_cx_());

		// Stores the result, including null, in the parent's nearestTarget field, so the delegated
		// parent methods read this goal's choice.
		MTUtil.setValue(NearestAttackableTargetGoal.class, this.parent, "nearestTarget", target);

		return target != null;
	}

	@Override
	public boolean func_75253_b()
	{
		// Animals and water mobs drop the target when it has no skill data, lacks the hated skill
		// or is beyond searchRange. The parent is asked only after all three checks pass.
		if (this.taskOwner instanceof AnimalEntity || this.taskOwner instanceof WaterMobEntity)
		{
			final LivingEntity target = this.taskOwner.func_70638_az();

			final MTEDataSkill eData = EMTEDataID.SKILL.getData(target);

			if (eData == null)
			{
				return false;
			}

			if (!eData.get(MTSkill.hated))
			{
				return false;
			}

			if (this.taskOwner.func_70068_e(target) > this.searchRange * this.searchRange)
			{
				return false;
			}

		}
		return this.parent.func_75253_b();
	}

	@Override
	public boolean func_220685_C_()
	{
		// This method and the ones below forward to the parent goal unchanged.
		return this.parent.func_220685_C_();
	}

	@Override
	public void func_75249_e()
	{
		this.parent.func_75249_e();
	}

	@Override
	public void func_75251_c()
	{
		this.parent.func_75251_c();
	}

	@Override
	public void func_75246_d()
	{
		this.parent.func_75246_d();
	}

}
