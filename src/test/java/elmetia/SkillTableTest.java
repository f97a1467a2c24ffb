/*
 * Drives the skill table screen with the host's simulated key presses and clicks, all placed
 * relative to a 250 by 168 panel centred in the window. Clicked skills must be allocated for
 * levels, with a disabled skill ignored and the allocate button off for rejected choices such as a
 * cost of 24 against 20 levels. No levels may be paid while the client player's field_75102_a
 * ability is set. The screen must close from a button, from keys 80 and 69, and on death.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import elmetia.client.gui.MTScreenSkillTable;
import elmetia.core.MTConfig;
import elmetia.core.MTSounds;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import host.Host;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.DamageSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The skill table. */
class SkillTableTest
{
	private ServerPlayerEntity player;
	private int ox;
	private int oy;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	@AfterEach
	void enableSkills()
	{
		// The config's disabled list outlives each test because Host loads the mod only once, so
		// it is emptied and disableSkills is run again against the empty list.
		MTConfig.SERVER.disabledSkills.set(Collections.emptyList());
		MTSkill.disableSkills();
	}
	
	private Screen openTable()
	{
		// Key 80 opens the table; ox and oy centre the 250 by 168 panel, so a 450 by 268 screen
		// gives 100 and 50, and every click below is offset from them.
		Host.pressKey(80);
		Screen screen = Host.mc.field_71462_r;
		ox = (screen.width - 250) / 2;
		oy = (screen.height - 168) / 2;
		return screen;
	}
	
	private void clickRow(int row)
	{
		// Rows sit 18 pixels apart starting 22 below the panel top, so row 2 is clicked at oy +
		// 58, 12 pixels in from the left edge.
		Host.click(ox + 12, oy + 22 + 18 * row);
	}
	
	private Button allocate()
	{
		List<Widget> buttons = MTUtil.getValue(Screen.class, Host.mc.field_71462_r, "buttons");
		// Takes the second widget in Screen's buttons list as the allocate button.
		return (Button)buttons.get(1);
	}
	
	private boolean has(PlayerEntity p, MTSkill skill)
	{
		return EMTEDataID.SKILL.getData(p).get(skill);
	}
	
	@Test
	void allocatesTheClickedSkillsForLevels()
	{
		Host.server(() -> player.func_82242_a(20));
		MTConfig.SERVER.disabledSkills.set(Arrays.asList("attackC"));
		Screen screen = openTable();
		assertTrue(screen instanceof MTScreenSkillTable);
		// Hovering row 0 during render stores attackM's tooltip in lastTooltip.
		screen.render(ox + 12, oy + 22, 0.0F);
		assertEquals(Arrays.asList("1-1 Attack Melee", "\u00a77Melee damage +3.0\u00a7r"), screen.lastTooltip);
		
		clickRow(0); // attackM
		clickRow(1); // attackC is disabled
		clickRow(2); // attackS
		assertFalse(allocate().active); // 2 positive, 0 negative
		Host.click(ox + 35, oy - 20); // page of the negative skills
		clickRow(0); // weakM
		Host.click(ox + 155, oy + 105); // scroll to the end
		clickRow(4); // skillless doubles the cost
		screen.render(0, 0, 0.0F);
		// With skillless doubling the cost, the shown total of 24 exceeds the 20 levels, so
		// allocate stays off.
		assertTrue(Host.mc.field_71466_p.drawn.contains("24/20"));
		assertFalse(allocate().active);
		// Clicking row 4 again takes skillless back off; with carsick added, the total falls to 12
		// of 20 and allocate turns on.
		clickRow(4);
		clickRow(0); // carsick
		Host.mc.field_71466_p.drawn.clear();
		screen.render(0, 0, 0.0F);
		assertTrue(Host.mc.field_71466_p.drawn.containsAll(Arrays.asList("+2", "+0", "12/20")));
		assertTrue(allocate().active);
		
		// Allocating spends 12 of the 20 levels, leaving 8, closes the screen and gives both the
		// server and the client player the four chosen skills.
		Host.click(ox + 60, oy + 145);
		assertNull(Host.mc.field_71462_r);
		assertEquals(8, player.field_71068_ca);
		for (PlayerEntity p : new PlayerEntity[]{player, Host.mc.field_71439_g})
		{
			assertTrue(has(p, MTSkill.attackM) && has(p, MTSkill.attackS) && has(p, MTSkill.weakM) && has(p, MTSkill.carsick));
			assertFalse(has(p, MTSkill.attackC) || has(p, MTSkill.skillless));
		}
		assertTrue(Host.serverWorld.sounds.stream().anyMatch(s -> s.sound == MTSounds.ENTITY_PLAYER_SKILL_ALLOCATED));
		assertEquals("\u00a7e\u00a7l[Flexible Skills]\u00a7r Added 4 skills.",
				Host.mc.field_71439_g.messages.get(Host.mc.field_71439_g.messages.size() - 1).getString());
	}
	
	@Test
	void creativePlayerPaysNothing()
	{
		// With this ability set on the client player, the server player's levels stay at 0, where
		// they start, yet both skills are added.
		Host.mc.field_71439_g.field_71075_bZ.field_75102_a = true;
		openTable();
		clickRow(0);
		Host.click(ox + 35, oy - 20);
		clickRow(0);
		Host.click(ox + 60, oy + 145);
		assertEquals(0, player.field_71068_ca);
		assertTrue(has(player, MTSkill.attackM) && has(player, MTSkill.weakM));
	}
	
	@Test
	void closesOnCancelKeysAndDeath()
	{
		openTable();
		// The button at ox + 115, oy + 145 closes the table without allocating.
		Host.click(ox + 115, oy + 145);
		assertNull(Host.mc.field_71462_r);
		for (int key : new int[]{80, 69})
		{
			openTable();
			Host.pressKey(key);
			assertNull(Host.mc.field_71462_r);
		}
		openTable();
		// 100 out-of-world damage kills the player, and the screen is closed by the next tick.
		Host.server(() -> player.func_70097_a(DamageSource.field_76380_i, 100.0F));
		Host.tick(1);
		assertNull(Host.mc.field_71462_r);
	}
}
