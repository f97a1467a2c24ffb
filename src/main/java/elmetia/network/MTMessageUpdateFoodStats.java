/*
 * Pushes a player's food values to clients. The UUID from func_110124_au, food level, saturation
 * and exhaustion are written and read in a fixed order, then applied to that player's MTFoodStats
 * on the receiving client.
 */
package elmetia.network;

import elmetia.data.player.MTFoodStats;
import elmetia.network.IMTMessage.IMTMessageToClient;
import elmetia.util.MTEntityUtil;

import java.util.UUID;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;

public final class MTMessageUpdateFoodStats implements IMTMessageToClient
{
	private UUID playerID = null;
	private int foodLevel = -1;
	private float foodSaturationLevel = -1;
	private float foodExhaustionLevel = -1;

	public MTMessageUpdateFoodStats() {}

	public MTMessageUpdateFoodStats(PlayerEntity player, int foodLevel, float foodSaturationLevel, float foodExhaustionLevel)
	{
		this.playerID = player.func_110124_au();
		this.foodLevel = foodLevel;
		this.foodSaturationLevel = foodSaturationLevel;
		this.foodExhaustionLevel = foodExhaustionLevel;
	}

	@Override
	public void toBytes(PacketBuffer buf)
	{
		buf.func_179252_a(this.playerID);
		buf.writeInt(this.foodLevel);
		buf.writeFloat(this.foodSaturationLevel);
		buf.writeFloat(this.foodExhaustionLevel);
	}

	@Override
	public void fromBytes(PacketBuffer buf)
	{
		this.playerID = buf.func_179253_g();
		this.foodLevel = buf.readInt();
		this.foodSaturationLevel = buf.readFloat();
		this.foodExhaustionLevel = buf.readFloat();
	}

	@Override
	public void onMessageToClient(ClientPlayerEntity player)
	{
		if (player == null)
			return;

		PlayerEntity target = MTEntityUtil.getPlayerFromUUID(player.field_70170_p, this.playerID);

		// Nothing happens if the player isn't found or its func_71024_bL is not an MTFoodStats.
		if (target == null || !(target.func_71024_bL() instanceof MTFoodStats))
			return;

		MTFoodStats foodStats = (MTFoodStats)target.func_71024_bL();

		foodStats.func_75114_a(this.foodLevel);
		foodStats.func_75119_b(this.foodSaturationLevel);
		// The display exhaustion currently shown is saved as the previous value before the new one
		// is stored, and displayTicks restarts at 0.
		foodStats.lastDisplayExhaustionLevel = foodStats.getDisplayExhaustionLevel();
		foodStats.displayExhaustionLevel = this.foodExhaustionLevel;
		foodStats.displayTicks = 0;
	}
}
