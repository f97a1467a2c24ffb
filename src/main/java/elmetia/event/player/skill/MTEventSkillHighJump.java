/*
 * Gives a player with high jump an extra upward push on qualifying jumps, on the client side only,
 * and plays the skill's sound at the player.
 */
package elmetia.event.player.skill;

import elmetia.core.MTSounds;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTEntityUtil;
import elmetia.util.MTUtil;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillHighJump
{
	@SubscribeEvent
	public void onLivingJump(LivingEvent.LivingJumpEvent event)
	{
		//The client moves its player: launch it there, the sound is sent to the server.
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		
		if (eData == null || !eData.get(MTSkill.highJump) || !eData.entity.field_70170_p.field_72995_K)
		{
			return;
		}
		
		PlayerEntity player = (PlayerEntity)eData.entity;
		
		if (!player.func_225608_bj_())
		{
			return;
		}
		
		// Adds 0.6 along the straight-up unit vector on top of the normal jump motion.
		MTEntityUtil.addMotion(player, new Vec3d(0.0D, 1.0D, 0.0D), 0.6D);
		// Played at the player's current coordinates at volume 1 and pitch 1.
		MTUtil.playSound(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
				MTSounds.ENTITY_PLAYER_SKILL_HIGHJUMP, SoundCategory.PLAYERS, 1.0F, 1.0F);
	}
}
