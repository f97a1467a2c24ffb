/*
 * Defines the contract for every network message: each one writes itself with toBytes and rebuilds
 * itself with fromBytes, and the two sub-interfaces add the handler that runs on the receiving
 * side.
 */
package elmetia.network;

import javax.annotation.Nullable;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;

public interface IMTMessage
{
	public static interface IMTMessageToServer extends IMTMessage
	{
		public abstract void onMessageToServer(ServerPlayerEntity player);
	}

	public static interface IMTMessageToClient extends IMTMessage
	{
		/**
		 * The player is marked nullable, so handlers must check it before use.
		 */
		public abstract void onMessageToClient(@Nullable ClientPlayerEntity player);
	}

	public abstract void toBytes(PacketBuffer buf);

	public abstract void fromBytes(PacketBuffer buf);
}
