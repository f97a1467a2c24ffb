/*
 * Holds shared static helpers: reflection lookups whose field and method names are swapped for
 * entries in the MTReflectionUtil tables unless a development environment is detected, side
 * detection by thread group, and routing for sounds and particles. The routing methods act
 * directly when isServer is true and otherwise send a message to the server through
 * MTPacketHandler; server-side particles go out through sendToDimension.
 */
package elmetia.util;

import com.mojang.datafixers.util.Pair;

import elmetia.FlexibleSkillsMod;
import elmetia.core.MTPacketHandler;
import elmetia.core.MTParticles;
import elmetia.event.client.MTEventParticle;
import elmetia.network.MTMessageAddParticle;
import elmetia.network.MTMessagePlaySound;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.thread.SidedThreadGroups;

import org.apache.logging.log4j.Level;

public final class MTUtil
{
	/**
	 * Computed once at class initialization: finding a declared method by that readable name means
	 * names are unmapped, so getField and getMethod use the given names as they are; any lookup
	 * failure yields false.
	 */
	public static final boolean isDevEnv = checkDevEnv();

	private static boolean checkDevEnv()
	{
		Method reflect = null;
		try
		{
			reflect = LivingEntity.class.getDeclaredMethod("applyPotionDamageCalculations", new Class[] { DamageSource.class, Float.TYPE });
		}
		catch (Exception e)
		{
		}
		return reflect != null;
	}

	private MTUtil()
	{
	}

	// -------------------------------------------------------------------------
	// Constructor
	// -------------------------------------------------------------------------
	
	public static <T> Constructor<T> getConstructor(Class<T> clazz, Class<?>... argTypes)
	{
		// Failure prints the stack trace and returns null instead of throwing; on success the
		// constructor is made accessible so a private one can be used.
		Constructor<T> constructor = null;
		try
		{
			constructor = clazz.getDeclaredConstructor(argTypes);
			constructor.setAccessible(true);
		}
		catch (NoSuchMethodException | SecurityException e)
		{
			e.printStackTrace();
		}
		return constructor;
	}
	
	public static <T> T newInstance(Constructor<T> constructor, Object... args)
	{
		// Construction failures are printed and give null; a null constructor is not caught here
		// and throws NullPointerException.
		try
		{
			return constructor.newInstance(args);
		}
		catch (InstantiationException | IllegalAccessException | IllegalArgumentException | InvocationTargetException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	// -------------------------------------------------------------------------
	// Utilities
	// -------------------------------------------------------------------------
	
	public static boolean isServer()
	{
		// True only on threads of the SERVER group; playSound, addParticle, notifyClient and the
		// attribute sync in MTEntityUtil branch on it.
		return Thread.currentThread().getThreadGroup() == SidedThreadGroups.SERVER;
	}
	
	// for client
	public static void notify(PlayerEntity player, boolean actionBar, String format, Object... object)
	{
		// Arguments are substituted first, so the whole formatted string becomes the translation
		// key.
		String string = String.format(format, object);
		player.func_146105_b(new TranslationTextComponent(string), actionBar);
	}

	public static void notifyClient(boolean actionBar, String format, Object... object)
	{
		if (!MTUtil.isServer())
			notify(MTEntityUtil.getThePlayer(), actionBar, format, object);
	}

	public static void log(Level level, String format, Object... object)
	{
		String message = String.format(format, object);
		FlexibleSkillsMod.LOGGER.log(level, message);
	}

	// -------------------------------------------------------------------------
	// Sound
	// -------------------------------------------------------------------------

	public static void playSound(World world, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch)
	{
		// A client caller plays nothing locally; the sound is sent to the server as a message.
		if (isServer())
			world.func_184148_a(null, x, y, z, sound, category, volume, pitch);
		else
			MTPacketHandler.sendToServer(new MTMessagePlaySound(x, y, z, sound, category, volume, pitch));
	}

	// -------------------------------------------------------------------------
	// Particle
	// -------------------------------------------------------------------------

	public static void addParticle(World world, IParticleData particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, Entity entity)
	{
		addParticle(new MTMessageAddParticle(world.field_73011_w.func_186058_p(), particleType, x, y, z, xSpeed, ySpeed, zSpeed, entity));
		return;
	}

	public static void addParticle(MTMessageAddParticle message)
	{
		// A client only forwards the message to the server and spawns nothing here.
		if (isServer())
			MTPacketHandler.sendToDimension(message, message.dimensionType);
		else
			MTPacketHandler.sendToServer(message);
	}

	/**
	 * Client only: MTParticleType instances go to MTEventParticle with the entity, while any other
	 * type goes to the world call and the entity is not used.
	 */
	@OnlyIn(Dist.CLIENT)
	public static void addParticleClient(World world, IParticleData particleType, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, Entity entity)
	{
		// client side
		if (particleType instanceof MTParticles.MTParticleType)
		{
			MTEventParticle.addParticle(world, (MTParticles.MTParticleType) particleType, x, y, z, xSpeed, ySpeed, zSpeed, entity);
		}
		else
		{
			world.func_195594_a(particleType, x, y, z, xSpeed, ySpeed, zSpeed);
		}
	}

	// -------------------------------------------------------------------------
	// Fields
	// -------------------------------------------------------------------------

	public static Field getField(Class<?> clazz, String fieldName)
	{
		Field field = null;
		try
		{
			// Outside the development environment an entry for this (class, name) pair in FIELDS
			// replaces the name; without one the given name is tried. getDeclaredField searches
			// only this class, not superclasses, and every failure is rethrown as
			// RuntimeException.
			if (!isDevEnv)
			{
				Pair<Class<?>, String> pair = new Pair<Class<?>, String>(clazz, fieldName);
				if (MTReflectionUtil.FIELDS.containsKey(pair))
					fieldName = MTReflectionUtil.FIELDS.get(pair);
			}
			field = clazz.getDeclaredField(fieldName);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		field.setAccessible(true);
		return field;
	}

	/**
	 * The cast to R is unchecked, so a wrong target type fails later where the caller uses the
	 * value; instance may be null for a static field.
	 */
	@SuppressWarnings("unchecked")
	public static <R, T> R getValue(Class<? super T> clazz, T instance, String fieldName)
	{
		try
		{
			return (R)getField(clazz, fieldName).get(instance);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}

	public static <T> void setValue(Class<? super T> clazz, T instance, String fieldName, Object value)
	{
		try
		{
			getField(clazz, fieldName).set(instance, value);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
	
	// -------------------------------------------------------------------------
	// Methods
	// -------------------------------------------------------------------------
	
	public static Method getMethod(Class<?> clazz, String methodName, Class<?>... paramTypes) {
		Method method = null;
		try {
			// Same remapping as getField, using METHODS; paramTypes must match the declared
			// parameters exactly.
			if (!isDevEnv) {
				Pair<Class<?>, String> pair = new Pair<>(clazz, methodName);
				if (MTReflectionUtil.METHODS.containsKey(pair))
					methodName = MTReflectionUtil.METHODS.get(pair);
			}
			method = clazz.getDeclaredMethod(methodName, paramTypes);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		method.setAccessible(true);
		return method;
	}
	
	/**
	 * Exceptions thrown by the invoked method arrive wrapped in InvocationTargetException and are
	 * wrapped again in RuntimeException.
	 */
	@SuppressWarnings("unchecked")
	public static <R> R Invoke(Object instance, Method method, Object... args) {
		try {
			return (R)method.invoke(instance, args);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
