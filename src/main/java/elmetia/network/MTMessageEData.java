/*
 * Synchronizes per-entity data records keyed by EMTEDataID ordinals. A message with no records
 * acts as a request: the server answers the sender with every record of that entity, marked for
 * activation. A message with records about the sending player itself is passed to sendToAll with
 * the sender and then applied on the server. Clients apply incoming records through updateData.
 */
package elmetia.network;

import elmetia.core.MTPacketHandler;
import elmetia.data.edata.EMTEDataID;
import elmetia.network.IMTMessage.IMTMessageToClient;
import elmetia.network.IMTMessage.IMTMessageToServer;
import elmetia.util.MTEntityUtil;

import java.util.ArrayList;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;

public final class MTMessageEData implements IMTMessageToClient, IMTMessageToServer
{
	private Object entityID = null;
	/**
	 * dataIDList and eDataList are parallel, so index i of one belongs with index i of the other.
	 */
	private ArrayList<Integer> dataIDList = new ArrayList<>();
	private ArrayList<CompoundNBT> eDataList = new ArrayList<>();

	private boolean needActivate = false;

	public MTMessageEData() {}

	public MTMessageEData(Entity entity)
	{
		entityID = MTEntityUtil.getIDFromEntity(entity);
	}

	public MTMessageEData(Entity entity, boolean activate, EMTEDataID<?>... dataID)
	{
		this(entity);
		this.needActivate = activate;

		final int size = dataID.length;
		for (int i=0; i<size; ++i)
		{
			CompoundNBT eData = dataID[i].getData(entity);
			// Records whose getData returns null are left out, so the lists can be shorter than
			// dataID.
			if (eData != null)
			{
				this.dataIDList.add(dataID[i].ordinal());
				this.eDataList.add(eData);
			}
		}
	}

	@Override
	public void toBytes(PacketBuffer buf)
	{
		MTEntityUtil.writeEntityIDtoBuf(buf, entityID);

		buf.writeBoolean(needActivate);

		final int size = dataIDList.size();
		buf.writeInt(size);
		for (int i=0; i<size; ++i)
		{
			buf.writeInt(dataIDList.get(i));
			buf.func_150786_a(eDataList.get(i));
		}
	}

	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.entityID = MTEntityUtil.readEntityIDfromBuf(buf);

		this.needActivate = buf.readBoolean();

		final int size = buf.readInt();
		// Clearing first makes fromBytes replace any held records rather than add to them.
		dataIDList.clear();
		eDataList.clear();
		for (int i=0; i<size; ++i)
		{
			dataIDList.add(buf.readInt());
			eDataList.add(buf.func_150793_b());
		}
	}

	private void updateData(Entity entity)
	{
		final int size = dataIDList.size();
		for (int i=0; i<size; ++i)
		{
			// Ordinals outside EMTEDataID.values are skipped, so an unknown ID cannot index past
			// the array.
			if (dataIDList.get(i) < 0 || dataIDList.get(i) >= EMTEDataID.values.length)
				continue;
			EMTEDataID<?> dataID = EMTEDataID.values[dataIDList.get(i)];
			// activate runs only when updateData reports success and the message asked for it.
			if (!dataID.updateData(entity, eDataList.get(i)))
				continue;
			if (this.needActivate)
				dataID.getData(entity).activate();
		}
	}

	@Override
	public void onMessageToServer(ServerPlayerEntity player)
	{
		Entity entity = MTEntityUtil.getEntityFromID(player.field_70170_p, entityID);
		if (entity == null)
			return;

		// 通信要求
		if (dataIDList.size() <= 0)
		{
			MTPacketHandler.sendTo(new MTMessageEData(entity, true, EMTEDataID.values), player);
		}
		// 値更新
		else if (entity == player)
		{
			MTPacketHandler.sendToAll(this, player);

			this.updateData(entity);
		}
	}

	@Override
	public void onMessageToClient(ClientPlayerEntity player)
	{
		if (player == null)
			return;

		Entity entity = MTEntityUtil.getEntityFromID(player.field_70170_p, entityID);
		if (entity == null)
			return;

		this.updateData(entity);
	}
}
