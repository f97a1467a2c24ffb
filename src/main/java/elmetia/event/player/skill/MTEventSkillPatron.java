/*
 * When a player with patron interacts with a villager on the server, records that villager's trade
 * demands and starts its timer. Also ticks each living entity's patron data on the server, which
 * is where the recorded demands are restored.
 */
package elmetia.event.player.skill;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataPatron;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillPatron
{
	@SubscribeEvent
	public void onEntityInteract(PlayerInteractEvent.EntityInteract event)
	{
		//Record the demands of a villager when a patron starts trading with it.
		if (!(event.getTarget() instanceof VillagerEntity) || event.getPlayer().field_70170_p.field_72995_K)
		{
			return;
		}
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getPlayer());
		
		if (eData == null || !eData.get(MTSkill.patron))
		{
			return;
		}
		
		// The data belongs to the villager, not the player, so each villager keeps its own record.
		// The demands are saved before the timer starts.
		MTEDataPatron patron = EMTEDataID.PATRON.getData(event.getTarget());
		patron.memoryDemands();
		patron.startTimer();
	}
	
	@SubscribeEvent
	public void onLivingUpdate(LivingEvent.LivingUpdateEvent event)
	{
		//Restore the recorded demands when the timer runs out.
		if (event.getEntityLiving().field_70170_p.field_72995_K)
		{
			return;
		}
		
		MTEDataPatron patron = EMTEDataID.PATRON.getData(event.getEntityLiving());
		
		// Entities without patron data are skipped.
		if (patron != null)
		{
			patron.tick();
		}
	}
}
