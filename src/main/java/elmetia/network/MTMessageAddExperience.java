/*
 * A client-to-server request that changes a player's experience. The UUID taken via
 * func_146103_bH, a flag and an amount are written in that order, read back in the same order, and
 * applied on the server.
 */
package elmetia.network;

import elmetia.network.IMTMessage.IMTMessageToServer;

import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

public final class MTMessageAddExperience implements IMTMessageToServer
{
	public UUID playerID;

	public boolean addLevel;

	public int amount;

	public MTMessageAddExperience() {}

	public MTMessageAddExperience(PlayerEntity player, boolean add, int amount)
	{
		this.playerID = player.func_146103_bH().getId();
		this.addLevel = add;
		this.amount = amount;
	}

	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.func_179252_a(playerID);

		buf.writeBoolean(addLevel);
		buf.writeInt(amount);
	}

	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.playerID = buf.func_179253_g();

		this.addLevel = buf.readBoolean();
		this.amount = buf.readInt();
	}

	@Override
	public void onMessageToServer(ServerPlayerEntity player)
	{
		PlayerEntity owner = player.field_70170_p.func_217371_b(playerID);
		// Only the sending player may change its own experience, so a UUID naming anyone else, or
		// no loaded player, is ignored.
		if (owner != player)
			return;

		// addLevel picks func_82242_a; otherwise func_195068_e runs, and each gets the same
		// amount.
		if (addLevel)
			owner.func_82242_a(amount);
		else
			owner.func_195068_e(amount);
	}
}
