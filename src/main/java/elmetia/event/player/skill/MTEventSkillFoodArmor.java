/*
 * Lets a player with food armor absorb incoming damage with saturation and food before it reaches
 * health. It runs at low priority, after handlers at higher priorities have adjusted the amount,
 * and rewrites the event amount to whatever is left.
 */
package elmetia.event.player.skill;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTEntityUtil;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillFoodArmor
{
	@SubscribeEvent(priority = EventPriority.LOW)
	public void onLivingHurt(LivingHurtEvent event)
	{
		//Damage is paid from saturation, then one food point for one point, before health.
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		
		if (eData == null || !eData.get(MTSkill.foodArmor))
		{
			return;
		}
		
		PlayerEntity player = (PlayerEntity)eData.entity;
		FoodStats stats = player.func_71024_bL();
		float amount = event.getAmount();
		// Example: 5 damage against 2.5 saturation and 20 food takes all 2.5 saturation, leaving
		// 2.5 damage.
		float saturation = Math.min(stats.func_75115_e(), amount);
		amount -= saturation;
		// Food is charged in whole points rounded up, so the 2.5 left costs 3 food and the amount
		// becomes max(0, -0.5) = 0. With only 1 food, 1.5 damage would remain.
		int food = Math.min(stats.func_75116_a(), MathHelper.func_76123_f(amount));
		amount = Math.max(0.0F, amount - food);
		
		// Both costs are passed negated, so they are taken from the player's food stats.
		MTEntityUtil.addFoodStats(player, -food, -saturation, 0.0F);
		event.setAmount(amount);
	}
}
