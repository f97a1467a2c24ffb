/*
 * Links two movement-speed skills to the field of view. Shielding adds a speed modifier while a
 * blocking item is in use. It is added when use starts and removed when use stops, or at the end
 * of any tick in which no blocking item is active. Crab adds one of two modifiers based on the
 * client's movement input. The FOV handler then recomputes the vanilla FOV, with the speed value
 * divided by the skill values of whichever modifiers are applied.
 */
package elmetia.event.player.skill;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTEntityUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BowItem;
import net.minecraft.item.UseAction;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillFOV
{
	@SubscribeEvent
	public void onItemUseStart(LivingEntityUseItemEvent.Start event)
	{
		UseAction action = event.getItem().func_77975_n();
		if(action != UseAction.BLOCK) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if(eData != null && eData.get(MTSkill.shielding))
		{
			// Precondition: the entity holding this skill data is a player, as the cast requires.
			PlayerEntity player = (PlayerEntity)eData.entity;
			MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_shielding, true);
			event.setDuration(event.getDuration() - 4);
		}
	}
	
	@SubscribeEvent
	public void onItemUseStop(LivingEntityUseItemEvent.Stop event)
	{
		UseAction action = event.getItem().func_77975_n();
		if(action != UseAction.BLOCK) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if(eData != null && eData.get(MTSkill.shielding))
		{
			PlayerEntity player = (PlayerEntity)eData.entity;
			MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_shielding, false);
		}
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		//Blocking ended without a stop event (item switched) or after the skill was removed.
		PlayerEntity player = event.player;
		// Removal is attempted whether or not the modifier is present or the skill is held.
		if(event.phase != TickEvent.Phase.END || (player.func_184587_cr() && player.func_184607_cu().func_77975_n() == UseAction.BLOCK)) return;
		
		MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_shielding, false);
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onInputUpdate(InputUpdateEvent event)
	{
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if(eData == null || !eData.get(MTSkill.crab)) return;
		
		IAttribute attr = SharedMonsterAttributes.field_111263_d;
		boolean forward = player.field_71158_b.field_192832_b != 0F, strafe = player.field_71158_b.field_78902_a != 0F;
		// A movement value is non-zero while its keys are held. Pressing keys on both axes, or on
		// neither, removes both crab modifiers.
		if(strafe && !forward)
		{
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_1, true);
		}
		else if(forward && !strafe)
		{
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_2, true);
		}
		else
		{
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_1, false);
			MTEntityUtil.modifyAttribute(player, attr, MTSkill.modifier_crab_2, false);
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onFOVUpdate(FOVUpdateEvent event)
	{
		ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if(eData == null || !(eData.get(MTSkill.shielding) || eData.get(MTSkill.crab))) return;
		
		IAttribute attr = SharedMonsterAttributes.field_111263_d;
		// Which modifiers are currently applied decides which skill values scale the speed.
		boolean shielding = player.func_110148_a(attr).func_180374_a(MTSkill.modifier_shielding);
		boolean strafe = player.func_110148_a(attr).func_180374_a(MTSkill.modifier_crab_1);
		boolean forward = player.func_110148_a(attr).func_180374_a(MTSkill.modifier_crab_2);
		
		float scale = 1F;
		// With a value of 1.25 for shielding alone, scale is 0.8. When no modifier is applied,
		// scale stays 1 and the event keeps the FOV it already holds.
		if(shielding) scale /= MTSkill.value_shielding_1_1;
		if(strafe) scale /= MTSkill.value_crab_1_1;
		if(forward) scale /= MTSkill.value_crab_2_1;
		if(scale == 1F) return;
		
		float fov = 1.0F;

		if (player.field_71075_bZ.field_75100_b)
		{
			fov *= 1.1F;
		}

		IAttributeInstance speed = player.func_110148_a(SharedMonsterAttributes.field_111263_d);
		// The scaled speed is divided by walk speed and averaged with 1. A speed equal to the walk
		// speed gives 1, and 0.13 against 0.1 gives 1.15.
		fov = (float)(fov * ((speed.func_111126_e() * scale / player.field_71075_bZ.func_75094_b() + 1.0D) / 2.0D));

		// A zero walk speed divides by zero above and gives an infinite or NaN result, so the FOV
		// falls back to 1.
		if (player.field_71075_bZ.func_75094_b() == 0.0F || Float.isNaN(fov) || Float.isInfinite(fov))
		{
			fov = 1.0F;
		}

		if (player.func_184587_cr() && player.func_184607_cu().func_77973_b() instanceof BowItem)
		{
			int useTicks = player.func_184612_cw();
			// Bow draw is use ticks over 20, capped at 1 and otherwise squared. For example, 10
			// ticks gives 0.25, which narrows the FOV by 3.75%.
			float draw = useTicks / 20.0F;

			if (draw > 1.0F)
			{
				draw = 1.0F;
			}
			else
			{
				draw = draw * draw;
			}

			fov *= 1.0F - draw * 0.15F;
		}
		
		event.setNewfov(fov);
	}
}
