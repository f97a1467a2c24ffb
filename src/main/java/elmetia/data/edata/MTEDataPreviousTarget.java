/*
 * Keeps a mob's previous attack target in a plain field that starts as null. It registers no
 * AMTEDEntry, so nothing is kept in the compound, and its lifecycle hooks do nothing.
 */
package elmetia.data.edata;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Data that keep previous attack target of mobs.
 */
public final class MTEDataPreviousTarget extends AMTEData
{
	public LivingEntity previousTarget = null;
	
	public MTEDataPreviousTarget(Entity entity, EMTEDataID<?> dataID)
	{
		super(entity, dataID);
	}

	@Override
	public void init()
	{
		
	}

	@Override
	public void onSpawn(EMTSpawnType spawnType, PlayerEntity oldPlayer)
	{
		
	}
	
	@Override
	public void activate()
	{
		
	}
}
