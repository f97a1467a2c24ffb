package elmetia.data.edata;

import elmetia.util.MTUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.Level;

/**
 * <p>Entity data identifier for handling {@link AMTEData} class.
 * This class will create data of given class if applicable, and separate
 * the data from other binary data of entity to avoid collision.</p>
 * 
 * <p>Entity data NBT format:</p>
 * <pre>
 * {"elmetia"
 *     {
 *     "entity data ID 1"
 *          {data entry 1.1},
 *          {data entry 1.2},...
 *     },...
 * }
 * </pre>
 *
 */
public final class EMTEDataID<T extends AMTEData>
{
	// == Singleton ==
	
	// Be sure to declare new data ID as static field of this class type;
	// this will automatically create list of all EMTEDataID ordered by ordinal.
	
	public static final EMTEDataID<MTEDataSkill> SKILL = new EMTEDataID<>
	(
		new Class<?>[] {PlayerEntity.class},
		new Class<?>[]{},
		new MTEDataSkill[]{}
	);
	
	public static final EMTEDataID<MTEDataPatron> PATRON = new EMTEDataID<>
	(
		new Class<?>[] {VillagerEntity.class},
		new Class<?>[]{},
		new MTEDataPatron[]{}
	);
	
	public static final EMTEDataID<MTEDataPreviousTarget> PREV_TARGET = new EMTEDataID<>
	(
		new Class<?>[] {MobEntity.class},
		new Class<?>[]{},
		new MTEDataPreviousTarget[]{}
	);
	
	
	/**
	 * Declared after every data ID, so the block below sees them initialized. An ID declared below
	 * would read as null, fail, and trip the size check.
	 */
	public static final EMTEDataID<?>[] values;
	
	static
	{
		List<EMTEDataID<?>> _values = new ArrayList<>();
		List<Field> fields = Arrays.asList(EMTEDataID.class.getDeclaredFields());
		int count = 0;
		
		for ( Field field: fields )
		{
			// Exact type match, so the values array, whose type is an array type, is skipped.
			if ( field.getType() != EMTEDataID.class ) continue;
			++count;
			
			try
			{
				EMTEDataID<?> dataID = (EMTEDataID<?>) field.get(null);
				// name and ordinal are set only here, after construction, so the constructor must
				// not use them.
				dataID.name = field.getName();
				// Ordinals follow the order getDeclaredFields returns.
				dataID.ordinal = _values.size();
				_values.add(dataID);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		
		// Any field that could not be read makes class initialization fail here.
		Validate.isTrue(_values.size() == count);
		values = _values.toArray(new EMTEDataID<?>[_values.size()]);
	}
	
	public final int ordinal()
	{
		return this.ordinal;
	}
	
	
	// == Instance ==
	
	private String name;
	private int ordinal;
	
	private final Class<?>[] whiteList;
	private final Class<?>[] blackList;
	private final Constructor<T> constructor;
	
	/**
	 * Constructor.
	 * 
	 * @param whiteList List of classes that can have this data; if entity is not instance of either class in this array,
	 * 		this data will not be created. Entities of all sub classes of entities in the list can have this data, too.
	 * 
	 * @param blackList If entity is the type in this array, no data will be created for this entity.
	 * 
	 * @param _dummy Dummy array for creating generic class instance.
	 */
	private EMTEDataID(Class<?>[] whiteList, Class<?>[] blackList, T... _dummy)
	{
		this.whiteList = whiteList;
		this.blackList = blackList;
		
		Constructor<T> _constructor = null;
		try
		{
			// T is erased, so its class comes from the empty typed array callers pass; new
			// MTEDataSkill[]{} yields MTEDataSkill.class.
			@SuppressWarnings("unchecked")
			Class<T> dataClass = (Class<T>) _dummy.getClass().getComponentType();
			// Data classes need a public constructor taking exactly (Entity, EMTEDataID).
			// Otherwise the check below fails class initialization.
			_constructor = dataClass.getConstructor(Entity.class, EMTEDataID.class);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		Validate.isTrue( _constructor != null );
		this.constructor = _constructor;
	}
	
	/**
	 * Create data of generic type given to this class.
	 * 
	 * @param entity Subject.
	 * 
	 * @return Wrapper data for entity with this data ID.
	 */
	public T newData(Entity entity)
	{
		T eData = null;
		try
		{
			// Entries register through field initializers during construction, so init() already
			// sees them. On any failure null is returned.
			eData = this.constructor.newInstance(entity, this);
			eData.init();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		return eData;
	}
	
	
	/**
	 * Update parent wrapper data from the data source.
	 * This data source may have bigger size of entries than wrapper,
	 * and these redundant entries will not be affected by this method.
	 * 
	 * <p>If the entity cannot have data for this ID, it will do nothing.
	 * Missing data will be created by {@link EMTEDataID#getData(Entity)}.</p>
	 * 
	 * @param entity subject.
	 * @param eDataSrc NBT data source.
	 * @return true if the data was updated; false if the entity has no data for this ID.
	 */
	public boolean updateData(Entity entity, CompoundNBT eDataSrc)
	{
		AMTEData eData = this.getData(entity);
		if ( eData == null ) return false;
		
		// Only keys the wrapper already has are copied. Extra source keys are dropped, and wrapper
		// keys absent from the source keep their values.
		for ( String key: eData.func_150296_c() )
		{
			if ( eDataSrc.func_74764_b(key) ) eData.func_218657_a(key, eDataSrc.func_74781_a(key));
		}
		
		return true;
	}
	
	
	/**
	 * Registering data.
	 * 
	 * @param eData Data to register.
	 * 
	 * @return Successfully registered or not.
	 */
	public boolean setData(T eData)
	{
		// Identity check: data built for another ID is rejected.
		if ( eData.dataID != this )
		{
			MTUtil.log(Level.WARN, "Entity data %s tried to overwrite data %s of %s (ID:%d), reject mismatching",
					eData.dataID.name, this.name, eData.entity.func_200200_C_(),eData.entity.func_145782_y());
			return false;
		}
		
		CompoundNBT root = this.createRootNBT(eData.entity);
		if ( root != null ) root.func_218657_a(this.name, eData);
		else return false;
		
		return true;
	}
	
	
	/**
	 * Retrieve entity data paired with this data ID.
	 * BE SURE TO CHECK VALIDITY OF REFERENCE.
	 * 
	 * <p>If an entity does not have data for the entity, new data will be created automatically.</p>
	 * 
	 * @return AMTEData if data is successfully created or exists,otherwise, null.
	 */
	public T getData(Entity entity)
	{
		CompoundNBT root = this.createRootNBT(entity);
		if ( root == null ) return null;
		
		// Have new data
		if ( !root.func_74764_b(this.name) ) 
		{
			MTUtil.log(Level.WARN, "Entity data %s of %s (ID:%d) was gone, create new entity data",
					this.name, entity.func_200200_C_(), entity.func_145782_y());
			T newData = this.newData(entity);
			this.setData(newData);
			return newData;
		}
		
		CompoundNBT eData = root.func_74775_l(this.name);
		
		// Have right data
		if ( eData instanceof AMTEData )
		{
			@SuppressWarnings("unchecked")
			T ret = ((T) eData);
			return ret;
		}
		// Have wrong data; create new data and combine with it
		else
		{
			T newData = this.newData(entity);
			// setData must come first: updateData calls getData, which must now find the wrapper
			// instead of reaching this branch again.
			this.setData(newData);
			this.updateData(entity, eData);
			return newData;
		}
	}
	
	
	/**
	 * Check if an input entity can have an entity data.
	 * 
	 * @param entity subject.
	 * 
	 * @return true if can have, false if can't have.
	 */
	public boolean canHaveData(Entity entity)
	{
		if ( entity == null ) return false;
		
		for ( Class<?> clazz: this.blackList )
		{
			// Blacklist is checked first, so it wins over the whitelist. Subclasses of listed
			// classes match too.
			if ( clazz.isAssignableFrom(entity.getClass()) ) return false;
		}
		
		for ( Class<?> clazz: this.whiteList )
		{
			if ( clazz.isAssignableFrom(entity.getClass()) ) return true;
		}
		
		// An empty whitelist admits no entity.
		return false;
	}
	
	
	/**
	 * Check if data of this ID is valid for given entity.
	 * 
	 * @param entity subject.
	 * 
	 * @return true if data is valid or no need; false if not valid.
	 */
	public boolean isValid(Entity entity)
	{
		// Attaches an empty root to any eligible entity as a side effect. Ineligible entities
		// count as valid.
		CompoundNBT root = this.createRootNBT(entity);
		if ( root == null ) return true;
		
		if ( !root.func_74764_b(this.name) ) return false;
		
		CompoundNBT eData = root.func_74775_l(this.name);
		if ( !(eData instanceof AMTEData) ) return false;
		
		return true;
	}
	
	
	private static final String KEY_ROOT = "elmetia";
	
	/**
	 * Find root entity data tag on the entity data NBT.
	 * 
	 * @param entity subject.
	 * @return scanned root tag.
	 */
	public static CompoundNBT searchForRootNBT(Entity entity)
	{
		CompoundNBT entityData = entity.getPersistentData();
		// Never creates the root and does not check eligibility.
		return entityData.func_74764_b(KEY_ROOT) ? entityData.func_74775_l(KEY_ROOT) : null;
	}
	
	
	/**
	 * Create root entity data tag on the entity data NBT, if not exist.
	 * This method will return existing data if it exists.
	 * 
	 * @param entity subject.
	 * @return created tag.
	 */
	private CompoundNBT createRootNBT(Entity entity)
	{
		if ( !this.canHaveData(entity) ) return null;
		
		// If there is existing data
		CompoundNBT root = searchForRootNBT(entity);
		if ( root != null ) return root;
		
		// Attach new data to entity
		entity.getPersistentData().func_218657_a(KEY_ROOT, new CompoundNBT());
		
		return searchForRootNBT(entity);
	}
}
