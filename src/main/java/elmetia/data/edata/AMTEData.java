package elmetia.data.edata;

import elmetia.core.MTPacketHandler;
import elmetia.network.MTMessageEData;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

/**
 * <p>General-use wrapper class for {@link CompoundNBT}.
 * This will have type of underlying entity for convenience.</p>
 */
public abstract class AMTEData extends CompoundNBT
{
	/**
	 * Types of spawn:
	 * <br>&#160 &#160 &#160 <b>INITIAL</b> : At the first spawn
	 * <br>&#160 &#160 &#160 <b>LOAD</b> : At reloading world
	 * <br>&#160 &#160 &#160 <b>RESPAWN</b> : At respawning
	 * <br>&#160 &#160 &#160 <b>TRAVEL</b> : At travelling
	 */
	public enum EMTSpawnType
	{
		INITIAL,
		LOAD,
		RESPAWN,
		TRAVEL;
	}
	
	/**
	 * Maintaining entity data flags. All flags will be initialized with false.
	 */
	public enum EMTEDFlag
	{	
		// Marking onSpawn done for current lifecycle 
		ONSPAWNDONE;
		
		public final String key;
		
		private EMTEDFlag()
		{
			// The leading underscore keeps flag keys such as _ONSPAWNDONE apart from data-ID keys
			// in the same root, which are bare field names such as SKILL.
			this.key = "_" + this.name();
		}
	}
	
	/**
	 * Set flag for the entity.
	 * 
	 * @param entity subject.
	 * @param flag targeted flag.
	 * @param value set value.
	 */
	public static void setFlag(Entity entity, EMTEDFlag flag, boolean value)
	{
		// Only an existing root is used; flags are ignored until some data ID has created it.
		CompoundNBT root = EMTEDataID.searchForRootNBT(entity);
		if ( root == null ) return;
		
		// A flag is stored only while true. Clearing removes the key, so getFlag treats presence
		// alone as true.
		if ( value )
		{
			root.func_74757_a(flag.key, true);
		}
		else if ( root.func_74764_b(flag.key) ) root.func_82580_o(flag.key);
	}
	
	/**
	 * Get flag for the entity.
	 * 
	 * @param entity subject.
	 * @param flag targeted flag.
	 * 
	 * @return value of flag.
	 */
	public static boolean getFlag(Entity entity, EMTEDFlag flag)
	{
		CompoundNBT root = EMTEDataID.searchForRootNBT(entity);
		if ( root == null ) return false;
		
		return root.func_74764_b(flag.key);
	}
	
	
	/**
	 * Keep tracking the entity.
	 */
	public final Entity entity;
	
	/**
	 * Keep data ID for searching.
	 */
	public final EMTEDataID<?> dataID;
	
	/**
	 * Watching all the data entries.
	 */
	public final List<AMTEDEntry<?>> entries = new ArrayList<>();
		
	/**
	 * Constructor.
	 * 
	 * @param entity Keep tracking the subject.
	 * @param dataID subject ID.
	 */
	public AMTEData(Entity entity, EMTEDataID<?> dataID)
	{
		this.entity = entity;
		this.dataID = dataID;
	}
	
	/**
	 * Initializer; called just after creation of entity data.
	 */
	public abstract void init();
	
	/**
	 * Called at the time of spawn.
	 * 
	 * @param spawnType Spawn type.
	 * @param oldPlayer If spawn type is respawn, this parameter holds old player data.
	 */
	public abstract void onSpawn(EMTSpawnType spawnType, PlayerEntity oldPlayer);
	
	/**
	 * Called on update data from server.
	 */
	public abstract void activate();
	
	/**
	 * Send this data to other worlds.
	 * If this is called on server thread, the data will be sent to all clients.
	 * If this is called on client thread, the data will be sent to server.
	 * 
	 * @param needActivate If true, sent data will be activated on target worlds as well as this data.
	 * 
	 */
	public final void syncData(boolean needActivate)
	{
		if ( !this.entity.field_70170_p.field_72995_K ) 
			MTPacketHandler.sendToAll(new MTMessageEData(this.entity, needActivate, this.dataID));
		else MTPacketHandler.sendToServer(new MTMessageEData(this.entity, needActivate, this.dataID));
		
		if ( needActivate ) this.activate();
	}
}
