/*
 * Adds or removes an attribute modifier on a living entity and keeps both sides in step. A player
 * asks the server to change its own attribute, and the server applies the change through
 * MTEntityUtil.modifyAttribute. When that succeeds and func_111111_c is false for the attribute,
 * the server sends the same message to all clients, and each client applies it too. Attributes
 * travel as indices into a fixed table built at class load, and the modifier travels as NBT.
 */
package elmetia.network;

import elmetia.core.MTPacketHandler;
import elmetia.network.IMTMessage.IMTMessageToClient;
import elmetia.network.IMTMessage.IMTMessageToServer;
import elmetia.util.MTEntityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

public final class MTMessageModifyAttribute implements IMTMessageToClient, IMTMessageToServer
{
	public Object entityID = null;
	public IAttribute attribute = null;
	public AttributeModifier modifier = null;

	public boolean apply = false;

	public MTMessageModifyAttribute() {}

	public MTMessageModifyAttribute(LivingEntity entity, IAttribute attribute, AttributeModifier modifier, boolean apply)
	{
		this.entityID = MTEntityUtil.getIDFromEntity(entity);

		this.attribute = attribute;
		this.modifier = modifier;

		this.apply = apply;
	}

	@Override
	public void toBytes(PacketBuffer buf)
	{
		MTEntityUtil.writeEntityIDtoBuf(buf, entityID);

		// The attribute is sent as its index from MAP_ATTR2ID, so it must be one of the registered
		// attributes.
		buf.writeInt(MAP_ATTR2ID.get(attribute));

		// The modifier is written as NBT made by func_111262_a and rebuilt with func_111259_a in
		// fromBytes.
		buf.func_150786_a(SharedMonsterAttributes.func_111262_a(modifier));

		buf.writeBoolean(apply);
	}

	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.entityID = MTEntityUtil.readEntityIDfromBuf(buf);

		this.attribute = MAP_ID2ATTR.get(buf.readInt());

		this.modifier = SharedMonsterAttributes.func_111259_a(buf.func_150793_b());

		this.apply = buf.readBoolean();
	}

	@Override
	public void onMessageToServer(ServerPlayerEntity player)
	{
		Entity entity = MTEntityUtil.getEntityFromID(player.field_70170_p, entityID);
		// Only a player changing its own attributes gets past this check, which also makes the
		// LivingEntity cast below hold.
		if (entity != player)
			return;

		if (!MTEntityUtil.modifyAttribute((LivingEntity)entity, attribute, modifier, apply))
			return;

		if (!attribute.func_111111_c())
			MTPacketHandler.sendToAll(this);
	}

	@Override
	public void onMessageToClient(ClientPlayerEntity player)
	{
		Entity entity = MTEntityUtil.getEntityFromID(player.field_70170_p, entityID);
		if (entity instanceof LivingEntity)
			MTEntityUtil.modifyAttribute((LivingEntity)entity, attribute, modifier, apply);
	}

	/**
	 * The two tables are inverses: the list maps index to attribute and the map maps attribute to
	 * index.
	 */
	private static final List<IAttribute> MAP_ID2ATTR = new ArrayList<>();
	private static final Map<IAttribute, Integer> MAP_ATTR2ID = new HashMap<>();

	/**
	 * IDs follow REGISTER order, so the first call gets 0, the next 1, and the last of these
	 * thirteen gets 12. Client and server must therefore register the same attributes in the same
	 * order.
	 */
	static
	{
		REGISTER(SharedMonsterAttributes.field_111267_a);
		REGISTER(SharedMonsterAttributes.field_111265_b);
		REGISTER(SharedMonsterAttributes.field_111266_c);
		REGISTER(SharedMonsterAttributes.field_111263_d);
		REGISTER(SharedMonsterAttributes.field_193334_e);
		REGISTER(SharedMonsterAttributes.field_111264_e);
		REGISTER(SharedMonsterAttributes.field_188790_f);
		REGISTER(SharedMonsterAttributes.field_188791_g);
		REGISTER(SharedMonsterAttributes.field_189429_h);
		REGISTER(SharedMonsterAttributes.field_188792_h);
		REGISTER(LivingEntity.SWIM_SPEED);
		REGISTER(LivingEntity.NAMETAG_DISTANCE);
		REGISTER(PlayerEntity.REACH_DISTANCE);
	}

	private static void REGISTER(IAttribute attribute)
	{
		// The index is taken from the list size before adding, so it equals the new entry's
		// position.
		MAP_ATTR2ID.put(attribute, MAP_ID2ATTR.size());
		MAP_ID2ATTR.add(attribute);
	}
}
