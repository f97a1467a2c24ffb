/*
 * Replaces an existing tempt goal with a copy built from that goal's own settings, which are read
 * by reflection. Only the per-tick method changes. When the player found by the inherited search
 * has the breeding skill, the creature looks at that player and walks toward them at one and a
 * half times the speed. Otherwise the inherited behaviour runs unchanged.
 */
package elmetia.entity.ai.goal;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.ai.goal.TemptGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.crafting.Ingredient;

public final class MTGoalTempt extends TemptGoal
{
	private final CreatureEntity creature;
	private final double speed;

	private PlayerEntity closestPlayer = null;

	public MTGoalTempt(TemptGoal parent)
	{
		super((CreatureEntity) MTUtil.getValue(TemptGoal.class, parent, "creature"), (Double) MTUtil.getValue(TemptGoal.class, parent, "speed"), (Boolean) MTUtil.getValue(TemptGoal.class, parent, "scaredByPlayerMovement"), (Ingredient) MTUtil.getValue(TemptGoal.class, parent, "temptItem"));

		// Kept here as well, because the overridden per-tick method needs the creature and base
		// speed directly.
		this.creature = MTUtil.getValue(TemptGoal.class, parent, "creature");
		this.speed = MTUtil.getValue(TemptGoal.class, parent, "speed");

	}

	@Override
	public boolean func_75250_a()
	{
		boolean ret = super.func_75250_a();
		// cache the player found by the parent goal
		this.closestPlayer = MTUtil.getValue(TemptGoal.class, this, "closestPlayer");
		return ret;
	}

	@Override
	public void func_75251_c()
	{
		super.func_75251_c();
		// Cleared so the per-tick method never acts on a player from an earlier run. It is only
		// set again by func_75250_a.
		this.closestPlayer = null;
	}

	@Override
	public void func_75246_d()
	{
		if (!EMTEDataID.SKILL.getData(this.closestPlayer).get(MTSkill.breeding))
		{
			super.func_75246_d();
		}
		else
		{
			this.creature.func_70671_ap().func_75651_a(this.closestPlayer, (this.creature.func_184649_cE() + 20), (this.creature.func_70646_bf()));
			// 6.25 is 2.5 squared. Inside that distance the path is cleared and the creature
			// stops.
			if (this.creature.func_70068_e(this.closestPlayer) < 6.25D)
			{
				this.creature.func_70661_as().func_75499_g();
			}
			else
			{
				// increase speed
				this.creature.func_70661_as().func_75497_a(this.closestPlayer, this.speed * 1.5D);
			}
		}
	}

}
