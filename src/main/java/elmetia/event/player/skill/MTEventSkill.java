/*
 * Disables skills when the server starts and when the client opens the skill table. On the client,
 * it also clears the local player's pending skill note at the start of each tick.
 */
package elmetia.event.player.skill;

import elmetia.client.gui.MTScreenSkillTable;
import elmetia.core.MTKeyBindings;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTClientUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;

public class MTEventSkill
{
	@SubscribeEvent
	public void onFMLServerStarted(FMLServerStartedEvent event)
	{
		MTSkill.disableSkills();
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onInput(InputEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		// No client player means no world is loaded, so the key is ignored.
		if(mc.field_71439_g == null) return;
		
		if(!MTClientUtil.keyInput(event, MTKeyBindings.keySkillGUI, MTClientUtil.EMTInputAction.PRESSED)) return;
		
		// The table only opens when no other screen is shown, and skills are disabled before it
		// appears.
		if(mc.field_71462_r == null)
		{
			MTSkill.disableSkills();
			mc.func_147108_a(new MTScreenSkillTable());
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		//Clear a pending skill note and sync the change.
		if(event.phase != TickEvent.Phase.START) return;
		
		PlayerEntity player = event.player;
		// Player ticks also fire for other players' copies and, in single player, for the server's
		// player object. The identity check keeps only the local player.
		if(player != Minecraft.func_71410_x().field_71439_g) return;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if(eData == null) return;
		
		if(eData.note())
		{
			eData.note.setA(new Integer[]{MTEDataSkill.EMTSkillNoteType.NONE.ordinal()});
			eData.syncData(false);
		}
	}
}
