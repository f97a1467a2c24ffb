/*
 * Typed accessors that bind one key of an AMTEData compound to a Java type. Constructing an entry
 * writes its default through init and then appends the entry to the owner's entries list, so each
 * registered entry already has its default stored. confirm later checks the stored type against
 * the default's class and restores the default when they differ. Scalar subclasses implement init
 * with set, and array subclasses implement it with setA. The final leaf classes forward get and
 * set to the owner under this entry's key.
 */
package elmetia.data.edata;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Base class of wrapper class for actual data entry in {@link AMTEData}.
 * This class will manage entry data by reading given key to {@link AMTEData}.
 */
public abstract class AMTEDEntry<U>
{
	// Constant table keeping list of classes needed for decoding NBTBase
	protected static final Class<?>[] CLASSES = new Class<?>[]
	{
		null,
		Boolean.class, Short.class, Integer.class, Long.class,
		Float.class, Double.class, Byte[].class, String.class,
		ListNBT.class, CompoundNBT.class, Integer[].class, Long[].class
	};
	
	// Subject
	protected final AMTEData eData;
	// Entry key; parent must maintain set of these keys to avoid collisions
	protected final String key;
	// Default value; written on initialization
	protected final U defaultValue;
	
	/**
	 * Constructor.
	 * 
	 * @param eData Subject.
	 * @param key Entry key.
	 * @param defaultValue Default value.
	 */
	public AMTEDEntry(AMTEData eData, String key, U defaultValue)
	{
		this.eData = eData;
		this.key = key;
		this.defaultValue = defaultValue;
		// init is a virtual call from the base constructor, so it runs before any subclass
		// constructor body. The leaf classes here add no fields, so set and setA need only eData
		// and key, which are already assigned above.
		this.init();
		
		this.eData.entries.add(this);
	}
	
	/**
	 * This will check data entry type and the initial value,
	 * and create default data if needed.
	 */
	public final void confirm()
	{
		// The index comes from func_150299_b on this key and selects a class from CLASSES, which
		// is compared by identity with the default's runtime class. For an MTEDEInteger with
		// default 0 the default's class is Integer, so the stored value survives only when the
		// table entry found is Integer.class; otherwise init overwrites it with 0.
		Class<?> clazz = AMTEDEntry.CLASSES[this.eData.func_150299_b(this.key)];
		if ( clazz != this.defaultValue.getClass() )
		{
			this.init();
		}
	}
	
	/**
	 * Initialization; useful while creating default data.
	 */
	protected abstract void init();
	
	
	
	public abstract static class AMTEDEScalar<T> extends AMTEDEntry<T>
	{
		public AMTEDEScalar(AMTEData eData, String key, T defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		protected void init()
		{
			this.set(this.defaultValue);
		}
		
		public abstract T get();
		public abstract void set(T value);
	}
	
	/**
	 * Array entries keep a T[] default and restore it through setA, so confirm compares against
	 * the array class, such as Integer[].class.
	 */
	public abstract static class AMTEDEArray<T> extends AMTEDEntry<T[]>
	{
		public AMTEDEArray(AMTEData eData, String key, T[] defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		protected void init()
		{
			this.setA(this.defaultValue);
		}
		
		public abstract T getE(int index);
		public abstract void setE(int index, T value);
		
		public abstract T[] getA();
		public abstract void setA(T[] value);
	}



	public static final class MTEDEBoolean extends AMTEDEScalar<Boolean>
	{
		public MTEDEBoolean(AMTEData eData, String key, Boolean defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public Boolean get()
		{
			return this.eData.func_74767_n(this.key);
		}
		
		@Override
		public void set(Boolean value)
		{
			this.eData.func_74757_a(this.key, value);
		}
	}
	
	public static final class MTEDEInteger extends AMTEDEScalar<Integer>
	{
		public MTEDEInteger(AMTEData eData, String key, Integer defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public Integer get()
		{
			return this.eData.func_74762_e(this.key);
		}
		
		@Override
		public void set(Integer value)
		{
			this.eData.func_74768_a(this.key, value);
		}
	}
	
	public static final class MTEDEFloat extends AMTEDEScalar<Float>
	{
		public MTEDEFloat(AMTEData eData, String key, Float defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public Float get()
		{
			return this.eData.func_74760_g(this.key);
		}
		
		@Override
		public void set(Float value)
		{
			this.eData.func_74776_a(this.key, value);
		}
	}
	
	public static final class MTEDEDouble extends AMTEDEScalar<Double>
	{
		public MTEDEDouble(AMTEData eData, String key, Double defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public Double get()
		{
			return this.eData.func_74769_h(this.key);
		}
		
		@Override
		public void set(Double value)
		{
			this.eData.func_74780_a(this.key, value);
		}
	}
	
	public static final class MTEDEString extends AMTEDEScalar<String>
	{
		public MTEDEString(AMTEData eData, String key, String defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public String get()
		{
			return this.eData.func_74779_i(this.key);
		}
		
		@Override
		public void set(String value)
		{
			this.eData.func_74778_a(this.key, value);
		}
	}
	
	public static final class MTEDEIntegerArray extends AMTEDEArray<Integer>
	{
		public MTEDEIntegerArray(AMTEData eData, String key, Integer[] defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public Integer getE(int index)
		{
			return this.eData.func_74759_k(this.key)[index];
		}
		
		@Override
		public void setE(int index, Integer value)
		{
			// setE copies the whole stored array, changes one element and writes it all back. An
			// index outside the stored length throws before anything is written.
			Integer[] array = this.getA();
			array[index] = value;
			this.setA(array);
		}
		
		@Override
		public Integer[] getA()
		{
			// The stored array is primitive, so ArrayUtils.toObject boxes it into Integer[]. setA
			// unboxes it with toPrimitive, where a null element throws NullPointerException.
			return ArrayUtils.toObject(this.eData.func_74759_k(this.key));
		}
		
		@Override
		public void setA(Integer[] value)
		{
			this.eData.func_74783_a(this.key, ArrayUtils.toPrimitive(value));
		}
	}
	
	public static final class MTEDECompound extends AMTEDEScalar<CompoundNBT>
	{
		public MTEDECompound(AMTEData eData, String key, CompoundNBT defaultValue)
		{
			super(eData, key, defaultValue);
		}
		
		@Override
		public CompoundNBT get()
		{
			return this.eData.func_74775_l(this.key);
		}
		
		@Override
		public void set(CompoundNBT value)
		{
			this.eData.func_218657_a(this.key, value);
		}
	}

}
