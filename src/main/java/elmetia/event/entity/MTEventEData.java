/*
 * Creates, initialises and syncs per-entity data for every EMTEDataID kind. Data is built when an
 * entity is constructed. When the entity joins a server world, each data object has its entries
 * confirmed, gets an onSpawn call chosen by its validity and the ONSPAWNDONE flag, is broadcast to
 * all players and is then activated. A joining client entity instead asks the server for a copy.
 * Player cloning and dimension travel run their own spawn types and set ONSPAWNDONE, which the
 * next server join reads and then clears, so that join skips the INITIAL call.
 */
package elmetia.event.entity;

import elmetia.core.MTPacketHandler;
import elmetia.data.edata.AMTEDEntry;
import elmetia.data.edata.AMTEData;
import elmetia.data.edata.EMTEDataID;
import elmetia.network.MTMessageEData;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventEData
{
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityConstructing(EntityEvent.EntityConstructing event)
	{
		Entity entity = event.getEntity();
		// HIGHEST priority means each kind the entity qualifies for has data before lower-priority
		// handlers read it; kinds that reject the entity get none.
		for(EMTEDataID dataID : EMTEDataID.values)
		{
			if(dataID.canHaveData(entity)) dataID.setData(dataID.newData(entity));
		}
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityJoinWorld(EntityJoinWorldEvent event)
	{
		Entity entity = event.getEntity();
		if(!event.getWorld().field_72995_K)
		{
			// Read once before the loop and cleared after it. A true value means a clone or travel
			// handler already ran onSpawn, so valid data skips INITIAL here, while invalid data
			// still gets LOAD.
			boolean onSpawnDone = AMTEData.getFlag(entity, AMTEData.EMTEDFlag.ONSPAWNDONE);
			for(EMTEDataID<?> dataID : EMTEDataID.values)
			{
				if(dataID.canHaveData(entity))
				{
					boolean isValid = dataID.isValid(entity);
					AMTEData eData = dataID.getData(entity);
					for(AMTEDEntry<?> entry : eData.entries) entry.confirm();
					if(!isValid) eData.onSpawn(AMTEData.EMTSpawnType.LOAD, null);
					else if(!onSpawnDone) eData.onSpawn(AMTEData.EMTSpawnType.INITIAL, null);
				}
			}
			AMTEData.setFlag(entity, AMTEData.EMTEDFlag.ONSPAWNDONE, false);
			
			//Sync data to all players.
			MTPacketHandler.sendToAll(new MTMessageEData(entity, true, EMTEDataID.values));
			
			for(EMTEDataID<?> dataID : EMTEDataID.values)
				if(dataID.canHaveData(entity)) dataID.getData(entity).activate();
		}
		else if(entity.func_70089_S())
		{
			//Request synced data from server.
			MTPacketHandler.sendToServer(new MTMessageEData(entity));
		}
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onClonePlayer(PlayerEvent.Clone event)
	{
		PlayerEntity oldPlayer = event.getOriginal();
		PlayerEntity newPlayer = event.getPlayer();
		
		boolean onSpawnDone = AMTEData.getFlag(oldPlayer, AMTEData.EMTEDFlag.ONSPAWNDONE);
		
		for(EMTEDataID<?> dataID : EMTEDataID.values)
		{
			AMTEData oldEData = dataID.getData(oldPlayer);
			AMTEData newEData = dataID.getData(newPlayer);
			// Kinds that either player lacks are skipped. For the rest, the old player's data is
			// copied onto the new player before RESPAWN runs on the new data.
			if(oldEData == null || newEData == null) continue;
			dataID.updateData(newPlayer, oldEData);
			if(!onSpawnDone) newEData.onSpawn(AMTEData.EMTSpawnType.RESPAWN, oldPlayer);
		}
		
		// Marks the new player so that its next server join skips the INITIAL call.
		AMTEData.setFlag(newPlayer, AMTEData.EMTEDFlag.ONSPAWNDONE, true);
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onTravel(EntityTravelToDimensionEvent event)
	{
		Entity entity = event.getEntity();
		
		for(EMTEDataID<?> dataID : EMTEDataID.values)
		{
			AMTEData eData = dataID.getData(entity);
			if(eData != null) eData.onSpawn(AMTEData.EMTSpawnType.TRAVEL, null);
		}
		
		AMTEData.setFlag(entity, AMTEData.EMTEDFlag.ONSPAWNDONE, true);
	}
}
