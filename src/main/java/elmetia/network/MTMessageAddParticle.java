/*
 * Batches particle spawns for one dimension and relays them. A client fills params with
 * pushParticle and sends the message to the server. The server forwards the same object to every
 * client in that dimension, and each client spawns the particles. Particles travel as MTParticles
 * IDs and entities as MTEntityUtil IDs, so both sides must share those tables. The wire layout is
 * the count, then the dimension ID, then one fixed record per particle ending with its entity ID.
 */
package elmetia.network;

import elmetia.core.MTPacketHandler;
import elmetia.core.MTParticles;
import elmetia.network.IMTMessage.IMTMessageToClient;
import elmetia.network.IMTMessage.IMTMessageToServer;
import elmetia.util.MTEntityUtil;
import elmetia.util.MTUtil;

import java.util.ArrayList;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.IParticleData;
import net.minecraft.world.dimension.DimensionType;

public final class MTMessageAddParticle implements IMTMessageToClient, IMTMessageToServer
{
	public DimensionType dimensionType;

	public final ArrayList<ParticleParam> params = new ArrayList<>();

	public class ParticleParam
	{
		public int particleID;
		public double xCoord;
		public double yCoord;
		public double zCoord;
		public double xSpeed;
		public double ySpeed;
		public double zSpeed;

		/**
		 * Holds whatever MTEntityUtil.getIDFromEntity returned, kept untyped and handed back to
		 * MTEntityUtil for writing and lookup.
		 */
		public Object entityID;

		public ParticleParam(int pid, double x, double y, double z, double dx, double dy, double dz, Object id)
		{
			this.particleID = pid;
			this.xCoord = x;
			this.yCoord = y;
			this.zCoord = z;
			this.xSpeed = dx;
			this.ySpeed = dy;
			this.zSpeed = dz;

			this.entityID = id;
		}
	}

	public MTMessageAddParticle() {}

	public MTMessageAddParticle(DimensionType dimensionType)
	{
		this.dimensionType = dimensionType;
	}

	public MTMessageAddParticle(DimensionType dimensionType, IParticleData particle, double x, double y, double z, double dx, double dy, double dz, Entity entity)
	{
		this(dimensionType);
		this.pushParticle(particle, x, y, z, dx, dy, dz, entity);

	}

	public void pushParticle(IParticleData particle, double x, double y, double z, double xd, double yd, double zd, Entity entity)
	{
		this._pushParticle(MTParticles.ID.get(particle), x, y, z, xd, yd, zd, MTEntityUtil.getIDFromEntity(entity));
	}

	private void _pushParticle(int pid, double x, double y, double z, double xd, double yd, double zd, Object id)
	{
		// ParticleParam is a non-static inner class, so it is created through this message
		// instance.
		ParticleParam param = this.new ParticleParam(pid, x, y, z, xd, yd, zd, id);
		this.params.add(param);
	}

	@Override
	public void toBytes(PacketBuffer buf)
	{
		// The count goes first so fromBytes knows how many records to read, and every field below
		// must stay in the order fromBytes reads it.
		buf.writeInt(params.size());
		buf.writeInt(dimensionType.func_186068_a());

		for (int i=0; i<params.size(); ++i)
		{
			ParticleParam param = params.get(i);
			buf.writeInt(param.particleID);
			buf.writeDouble(param.xCoord);
			buf.writeDouble(param.yCoord);
			buf.writeDouble(param.zCoord);
			buf.writeDouble(param.xSpeed);
			buf.writeDouble(param.ySpeed);
			buf.writeDouble(param.zSpeed);

			MTEntityUtil.writeEntityIDtoBuf(buf, param.entityID);
		}
	}

	@Override
	public void fromBytes(PacketBuffer buf)
	{
		int size = buf.readInt();
		// The dimension is rebuilt from the int that toBytes wrote with func_186068_a.
		this.dimensionType = DimensionType.func_186069_a(buf.readInt());

		for (int i=0; i<size; ++i)
		{
			int particleID = buf.readInt();
			double xCoord = buf.readDouble();
			double yCoord = buf.readDouble();
			double zCoord = buf.readDouble();
			double xSpeed = buf.readDouble();
			double ySpeed = buf.readDouble();
			double zSpeed = buf.readDouble();

			Object entityID = MTEntityUtil.readEntityIDfromBuf(buf);

			// This appends to params, so a message made with the no-arg constructor starts empty
			// and ends with exactly size entries.
			_pushParticle(particleID, xCoord, yCoord, zCoord, xSpeed, ySpeed, zSpeed, entityID);
		}
	}

	@Override
	public void onMessageToServer(ServerPlayerEntity player)
	{
		// 受け取ったメッセージをそのままサーバーから同じディメンションのクライアント(送信元も)に送信する
		MTPacketHandler.sendToDimension(this, dimensionType);
	}

	@Override
	public void onMessageToClient(ClientPlayerEntity player)
	{
		for (ParticleParam param : params)
		{
			// Each ID is mapped back to a particle type through MTParticles.TYPE, and the
			// looked-up entity goes straight to addParticleClient with the stored position and
			// motion.
			IParticleData type = MTParticles.TYPE.get(param.particleID);

			Entity entity = MTEntityUtil.getEntityFromID(player.field_70170_p, param.entityID);

			MTUtil.addParticleClient(player.field_70170_p, type, param.xCoord, param.yCoord, param.zCoord, param.xSpeed, param.ySpeed, param.zSpeed, entity);
		}
	}
}
