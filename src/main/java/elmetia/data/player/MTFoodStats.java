/*
 * Replaces a player's food stats with a subclass that copies the existing values by reflection,
 * then changes food gain, exhaustion and the can-eat check according to the player's skill flags.
 * On the server, each tick compares food and saturation with the previous tick's values. On a
 * change it sends update messages to the dimension when morphing is on. It also sends them to the
 * player when foodStats is on, then either on a change or every UPDATE_INTERVAL ticks. On the
 * client, getDisplayExhaustionLevel reads the public display fields and interpolates between them.
 */
package elmetia.data.player;

import elmetia.core.MTPacketHandler;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.network.MTMessageUpdateFoodStats;
import elmetia.util.MTUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.FoodStats;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public final class MTFoodStats extends FoodStats
{
	public static final int UPDATE_INTERVAL = 7;
	private final PlayerEntity player;
	/**
	 * Starting at -1 makes the first server tick count as a change, so an update goes out at once.
	 */
	private int lastFoodLevel = -1;
	private float lastFoodSaturationLevel = -1;

	public int displayTicks;
	public float displayExhaustionLevel;
	public float lastDisplayExhaustionLevel;

	public MTFoodStats(PlayerEntity player) {
		this.player = player;
		// copy the current state of the player's existing food stats
		FoodStats stats = player.func_71024_bL();
		int foodLevel = MTUtil.getValue(FoodStats.class, stats, "foodLevel");
		MTUtil.setValue(FoodStats.class, this, "foodLevel", foodLevel);
		float foodSaturationLevel = MTUtil.getValue(FoodStats.class, stats, "foodSaturationLevel");
		MTUtil.setValue(FoodStats.class, this, "foodSaturationLevel", foodSaturationLevel);
		float foodExhaustionLevel = MTUtil.getValue(FoodStats.class, stats, "foodExhaustionLevel");
		MTUtil.setValue(FoodStats.class, this, "foodExhaustionLevel", foodExhaustionLevel);
		initDisplayExhaustionLevel();
	}

	@Override
	public void func_75122_a(int foodLevelIn, float foodSaturationModifier) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if( eData.get(MTSkill.glutton) ) {
			// Adding 0.5 before the int cast rounds the scaled food gain to the nearest whole
			// number; the saturation modifier passes through unchanged.
			super.func_75122_a((int)(MTSkill.value_glutton_2_1*foodLevelIn + 0.5F), foodSaturationModifier);
		} else {
			super.func_75122_a(foodLevelIn, foodSaturationModifier);
		}
	}

	private MTMessageUpdateFoodStats newMessage(boolean useExhaustion) {
		int foodLevel = func_75116_a();
		float foodSaturationLevel = func_75115_e();
		float foodExhaustionLevel = useExhaustion ?
				(Float)MTUtil.getValue(FoodStats.class, this, "foodExhaustionLevel") : 0.0F;
		return new MTMessageUpdateFoodStats(player, foodLevel, foodSaturationLevel, foodExhaustionLevel);
	}

	@Override
	public void func_75118_a(PlayerEntity player) {
		super.func_75118_a(player);
		if( !(player instanceof ServerPlayerEntity) ) return;

		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		boolean foodStats = eData.get(MTSkill.foodStats);
		boolean morphing = eData.get(MTSkill.morphing);
		int foodLevel = func_75116_a();
		float foodSaturationLevel = func_75115_e();
		boolean needUpdate = (foodLevel != lastFoodLevel) || (foodSaturationLevel != lastFoodSaturationLevel);
		if( morphing && needUpdate ) {
			if( foodStats ) {
				MTPacketHandler.sendToDimension(newMessage(false), player.field_71093_bK, (ServerPlayerEntity)player);
			} else {
				MTPacketHandler.sendToDimension(newMessage(false), player.field_71093_bK);
			}
		}
		if( foodStats ) {
			// Exhaustion is not part of needUpdate, so this periodic resend, every 7th tick of the
			// player's age, is what keeps it current.
			if( needUpdate || (player.field_70173_aa % UPDATE_INTERVAL == 0) )  {
				MTPacketHandler.sendTo(newMessage(true), (ServerPlayerEntity)player);
			}
		}
		// Stored after sending, so the next tick compares against what was last seen.
		lastFoodLevel = foodLevel;
		lastFoodSaturationLevel = foodSaturationLevel;
	}

	@Override
	public boolean func_75121_c() {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		return eData.get(MTSkill.glutton) || super.func_75121_c();
	}

	@Override
	public void func_75113_a(float exhaustion) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		float r = 1.0F;
		// With both skills r is 1.5, so an exhaustion of 0.1 becomes 0.15.
		if( eData.get(MTSkill.stamina) ) r -= 0.5F;
		if( eData.get(MTSkill.exhaustion) ) r += 1.0F;
		exhaustion *= r;
		super.func_75113_a(exhaustion);

		// Only scaled increments of at least 0.8 sync immediately; smaller ones wait for the tick
		// update.
		if( (player instanceof ServerPlayerEntity) && eData.get(MTSkill.foodStats) && (exhaustion >= 0.8F) ) {
			MTPacketHandler.sendTo(newMessage(true), (ServerPlayerEntity)player);
		}
	}

	@Override
	public void func_75114_a(int foodLevelIn) {
		// Levels above 20 are ignored and the current level is kept.
		if( foodLevelIn <= 20 ) {
			super.func_75114_a(foodLevelIn);
		}
	}

	public void initDisplayExhaustionLevel() {
		// Only client worlds reset; -1 marks that there is no previous value to interpolate from.
		if( player.field_70170_p.field_72995_K ) {
			lastDisplayExhaustionLevel = -1.0F;
			displayExhaustionLevel = -1.0F;
			displayTicks = 0;
		}
	}

	@OnlyIn(Dist.CLIENT)
	public float getDisplayExhaustionLevel() {
		if( lastDisplayExhaustionLevel < 0.0F ) {
			return displayExhaustionLevel;
		} else {
			float ret;
			float partialTicks = Minecraft.func_71410_x().func_184121_ak();
			// Progress through the update interval: for example, with displayTicks 3 and
			// partialTicks 0.5, this gives 3.5/7 = 0.5, capped at 1.
			partialTicks = Math.min(1.0F, (displayTicks+partialTicks)/UPDATE_INTERVAL);
			if( displayExhaustionLevel < lastDisplayExhaustionLevel ) {
				// exhaustion wrapped around past 4.0
				if( 4.0F <= displayExhaustionLevel ) {
					ret = displayExhaustionLevel;
				}else {
					// For example, with last 3.5, current 0.5 and progress 0.5, this gives
					// 3.5+4.5*0.5... more exactly 3.5+(4.5-3.5)*0.5 = 4.0, which is kept; at
					// progress 0.8 it gives 4.3, so the value restarts at 0.5*0.8 = 0.4.
					ret = lastDisplayExhaustionLevel + (displayExhaustionLevel+4.0F-lastDisplayExhaustionLevel)*partialTicks;
					if( ret > 4.0F ) {
						ret = displayExhaustionLevel*partialTicks;
					}
				}
			} else {
				// Plain linear blend from the previous value to the current one.
				ret = lastDisplayExhaustionLevel + (displayExhaustionLevel-lastDisplayExhaustionLevel)*partialTicks;
			}
			return ret;
		}
	}
}
