/*
 * Groups static entity helpers: offset vectors and motion, active hand side, attribute modifiers
 * synced through MTPacketHandler, player lookup, food stat changes and a passive-animal test.
 * Entities are identified by an Object, a UUID for players and an Integer otherwise.
 * getIDFromEntity produces it, getEntityFromID resolves it, and the two buffer methods carry it
 * behind an int tag from the three private constants.
 */
package elmetia.util;

import elmetia.core.MTPacketHandler;
import elmetia.network.MTMessageModifyAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.PrioritizedGoal;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public final class MTEntityUtil
{
	/**
	 * Tag written ahead of each serialized ID; reader and writer must agree on these values, and
	 * INVALID carries no payload.
	 */
	private static final int INVALID = 0;
	private static final int PLAYER = 1;
	private static final int ENTITY = 2;
	
	private MTEntityUtil()
	{
	}
	
	public static Vec3d getVectorE1toE2(Entity entity1, Entity entity2,
			double fromHeight, double toHeight)
	{
		double x = entity2.func_226277_ct_() - entity1.func_226277_ct_();
		// Height offsets enter only the y term: with equal func_226278_cu_ values, fromHeight 1.5
		// and toHeight 0.5 give y = -1.0.
		double y = (entity2.func_226278_cu_() + toHeight)
			- (entity1.func_226278_cu_() + fromHeight);
		double z = entity2.func_226281_cx_() - entity1.func_226281_cx_();
		Vec3d ret = new Vec3d(x, y, z);
		// treat extremely short vector as 0
		if (ret.func_72430_b(ret) < 1.0e-8)
			ret = Vec3d.field_186680_a;
		return ret;
	}
	
	public static HandSide getActiveHandSide(PlayerEntity player)
	{
		HandSide mainHand = player.func_184591_cq();
		Hand activeHand = player.func_184600_cs();
		// Right main hand with main hand active gives true ^ true = false, so RIGHT; with the
		// other hand active it gives LEFT; a left main hand flips both.
		return (mainHand == HandSide.RIGHT ^ activeHand == Hand.MAIN_HAND)
			? HandSide.LEFT : HandSide.RIGHT;
	}
	
	public static void addMotion(Entity entity, Vec3d direction, double norm)
	{
		// stretchVec gives the zero vector for a direction shorter than 1e-4, so in that case
		// nothing is added whatever norm is.
		Vec3d vec = MTMathUtil.stretchVec(direction, norm);
		entity.func_213317_d(entity.func_213322_ci().func_178787_e(vec));
	}
	
	public static void multiplyMotion(Entity entity, double multiplier)
	{
		entity.func_213317_d(entity.func_213322_ci().func_216372_d(multiplier,
			multiplier, multiplier));
	}
	
	public static boolean modifyAttribute(LivingEntity entity,
			IAttribute attribute, AttributeModifier modifier, boolean apply)
	{
		// A null entity fails this check; false also means no instance of the attribute, while
		// true comes back even when nothing changed.
		if (!(entity instanceof LivingEntity))
		{
			return false;
		}
		IAttributeInstance instance = entity.func_110148_a(attribute);
		if (instance == null)
		{
			return false;
		}
		if (apply)
		{
			// The add runs only when func_180374_a reports false for this modifier, and the remove
			// below only when it reports true.
			if (!instance.func_180374_a(modifier))
				instance.func_111121_a(modifier);
		}
		else
		{
			if (instance.func_180374_a(modifier))
				instance.func_111124_b(modifier);
		}
		return true;
	}
	
	public static void modifyAttribute(LivingEntity entity,
			MTMessageModifyAttribute message)
	{
		// Only the server thread applies the change and may broadcast it; any other thread applies
		// nothing locally and sends the message to the server.
		if (MTUtil.isServer())
		{
			if (!modifyAttribute(entity, message.attribute, message.modifier,
				message.apply))
				return;
			// attributes that are not watched are broadcast to all clients
			if (!message.attribute.func_111111_c())
				MTPacketHandler.sendToAll(message);
		}
		else
		{
			// client side forwards the request to the server
			MTPacketHandler.sendToServer(message);
		}
	}
	
	public static List<ServerPlayerEntity> getPlayerList()
	{
		try
		{
			// A null anywhere along this chain is caught and answered with a new empty list.
			return ServerLifecycleHooks.getCurrentServer().func_184103_al()
				.func_181057_v();
		}
		catch (NullPointerException e)
		{
			return new ArrayList<ServerPlayerEntity>();
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	public static PlayerEntity getThePlayer()
	{
		return Minecraft.func_71410_x().field_71439_g;
	}
	
	public static PlayerEntity getPlayerFromUUID(World world, UUID playerUUID)
	{
		if (playerUUID == null)
			return null;
		// Short-circuit order calls getThePlayer, which is client-only, just when field_72995_K is
		// true; a matching UUID then skips the world lookup.
		if (world.field_72995_K
			&& playerUUID.equals(getThePlayer().func_146103_bH().getId()))
			return getThePlayer();
		return world.func_217371_b(playerUUID);
	}
	
	public static void addFoodStats(PlayerEntity player, int foodLevel,
			float foodSaturationLevel, float foodExhaustionLevel)
	{
		FoodStats stats = player.func_71024_bL();
		final int prevFoodLevel = stats.func_75116_a();
		final float prevFoodSaturationLevel = stats.func_75115_e();
		
		// Raising the level to 20 first keeps the saturation step from being clamped by the old
		// level; the food added there is overwritten right after.
		stats.func_75114_a(20);
		// The saturation argument is the requested change, or minus the old saturation if the sum
		// would drop below zero, then halved: old 3.0 with change -5.0 passes -1.5.
		stats.func_75122_a(1, (prevFoodSaturationLevel + foodSaturationLevel < 0.0F
			? -prevFoodSaturationLevel : foodSaturationLevel) * 0.5F);
		// restore the real food level, then addStats clamps foodSaturationLevel to it
		stats.func_75114_a(Math.max(0, prevFoodLevel + foodLevel));
		// The restored level is kept at 0 or above (old 4 plus -10 stores 0); this call adds
		// nothing and only applies the clamp.
		stats.func_75122_a(0, 0.0F);
		
		stats.func_75113_a(foodExhaustionLevel);
	}
	
	// -------------------------------------------------------------------------
	// getID / getEntity
	// -------------------------------------------------------------------------
	
	public static Object getIDFromEntity(Entity entity)
	{
		if (entity instanceof PlayerEntity)
			return ((PlayerEntity)entity).func_146103_bH().getId();
		else if (entity != null)
			return entity.func_145782_y();
		else
			return null;
	}
	
	public static Entity getEntityFromID(World world, Object entityID)
	{
		if (entityID instanceof UUID)
			return getPlayerFromUUID(world, (UUID)entityID);
		else if (entityID instanceof Integer)
			return world.func_73045_a((Integer)entityID);
		else
			return null;
	}
	
	// -------------------------------------------------------------------------
	// Serialization
	// -------------------------------------------------------------------------
	
	public static void writeEntityIDtoBuf(PacketBuffer buf, Object entityID)
	{
		// Integer 42 is written as tag 2 then 42, eight bytes; null or any other type writes only
		// tag 0.
		if (entityID instanceof UUID)
		{
			buf.writeInt(PLAYER);
			buf.func_179252_a((UUID)entityID);
		}
		else if (entityID instanceof Integer)
		{
			buf.writeInt(ENTITY);
			buf.writeInt((Integer)entityID);
		}
		else
		{
			buf.writeInt(INVALID);
		}
		
		return;
	}
	
	public static Object readEntityIDfromBuf(PacketBuffer buf)
	{
		Object entityID;
		// Must read in the order writeEntityIDtoBuf wrote; an unknown tag yields null and reads
		// nothing more.
		int type = buf.readInt();
		switch (type)
		{
		case PLAYER:
			entityID = buf.func_179253_g();
			break;
		case ENTITY:
			entityID = buf.readInt();
			break;
		default:
			entityID = null;
			break;
		}
		
		return entityID;
	}
	
	public static boolean isPassiveAnimal(Entity entity)
	{
		if (!(entity instanceof AnimalEntity)
			&& !(entity instanceof WaterMobEntity))
		{
			return false;
		}
		
		MobEntity animal = (MobEntity)entity;
		// getValue remaps the goals field name outside the development environment; any
		// MeleeAttackGoal among them makes the mob not passive.
		Set<PrioritizedGoal> pgoals = MTUtil
			.getValue(GoalSelector.class, animal.field_70714_bg, "goals");
		for (PrioritizedGoal pgoal : pgoals)
		{
			Goal goal = pgoal.func_220772_j();
			if (goal instanceof MeleeAttackGoal)
			{
				return false;
			}
		}
		
		return true;
	}
}
