/*
 * Saves a villager's trade demands and restores them after a countdown. memoryDemands stores each
 * offer's demand under its index as a decimal string key and leaves existing keys unchanged, so
 * the earliest value is kept. startTimer sets 12000 ticks, and tick lowers the count by one per
 * call. At zero, tick writes each recorded demand back into that offer's "demand" field through
 * MTUtil.setValue and then clears the record. The entity is cast to VillagerEntity.
 */
package elmetia.data.edata;

import elmetia.util.MTUtil;

import net.minecraft.entity.Entity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.MerchantOffer;
import net.minecraft.item.MerchantOffers;
import net.minecraft.nbt.CompoundNBT;

public final class MTEDataPatron extends AMTEData
{
	/** Ticks left until the recorded offer demands are restored */
	private final AMTEDEntry.MTEDEInteger timer = new AMTEDEntry.MTEDEInteger(this, "timer", 0);
	
	private final AMTEDEntry.MTEDECompound offerDemand = new AMTEDEntry.MTEDECompound(this, "offerDemand",  new CompoundNBT());
	
	public MTEDataPatron(Entity entity, EMTEDataID<?> dataID)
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
	
	
	// ==== public methods ====

	public void startTimer()
	{
		this.timer.set(12000);
	}
	
	// Writes the recorded demands back into the offers through reflection
	private void resetMerchant()
	{
		MerchantOffers offers = ((VillagerEntity)this.entity).func_213706_dY();
		
		for ( String key: offerDemand.get().func_150296_c() )
		{
			int offer = Integer.parseInt(key);
			int demand = this.offerDemand.get().func_74762_e(key);
			
			MTUtil.setValue(MerchantOffer.class, offers.get(offer), "demand", demand);
		}
		
		this.offerDemand.set(new CompoundNBT());
	}
	
	public void tick()
	{
		int t = this.timer.get();
		if ( t > 0 )
		{
			this.timer.set(--t);
			// From 1 the timer drops to 0 and the reset runs once. At 0 nothing happens, so a
			// reset needs startTimer first.
			if ( t == 0 ) this.resetMerchant();
		}
	}
	
	public void memoryDemands()
	{
		MerchantOffers offers = ((VillagerEntity)this.entity).func_213706_dY();
		
		for ( int offer = 0; offer < offers.size(); ++offer )
		{
			String key = String.valueOf(offer);
			if ( !this.offerDemand.get().func_74764_b(key) )
			{
				int demand = offers.get(offer).func_225482_k();
				this.offerDemand.get().func_74768_a(key, demand);
			}
		}
	}
}
