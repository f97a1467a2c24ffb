/*
 * Each test spawns projectiles and fishing bobbers on the server, with a set motion, before they
 * join the world. It checks how the skills change their motion, arrow damage and the bobber's lure
 * speed.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;

import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import host.Host;

import java.util.function.Supplier;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.FishingBobberEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.TridentEntity;
import net.minecraft.util.math.Vec3d;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Projectiles and fishing bobbers join the world. */
class ProjectilesTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
	}
	
	/** On the server, the shot is made and given its motion, then joins the world, as a bow or a throw does it. */
	private static <T extends Entity> T shoot(Supplier<T> factory)
	{
		return Host.server(() ->
		{
			T shot = factory.get();
			// Motion is given before joining, so any handler reacting to the join sees it;
			// assertMotion expects (1, 0.5, -0.25) times a factor.
			shot.func_213317_d(new Vec3d(1.0D, 0.5D, -0.25D));
			Host.serverWorld.func_217376_c(shot);
			return shot;
		});
	}
	
	private static void assertMotion(double factor, Entity shot)
	{
		assertEquals(new Vec3d(factor, 0.5D * factor, -0.25D * factor), shot.func_213322_ci());
	}
	
	@Test
	void attackLDoublesShotsAndThrowsAndHalvesArrowDamageButNotTridents()
	{
		AbstractArrowEntity plain = shoot(() -> new AbstractArrowEntity(Host.serverWorld, player) {});
		assertMotion(1.0D, plain);
		// A plain arrow keeps motion factor 1 and damage 2.0.
		assertEquals(2.0D, plain.func_70242_d());
		
		SkillDataTest.give(player, MTSkill.attackL);
		AbstractArrowEntity arrow = shoot(() -> new AbstractArrowEntity(Host.serverWorld, player) {});
		// With attackL the arrow's motion doubles and its damage halves to 1.0.
		assertMotion(2.0D, arrow);
		assertEquals(1.0D, arrow.func_70242_d());
		TridentEntity trident = shoot(() -> new TridentEntity(Host.serverWorld, player));
		assertMotion(2.0D, trident);
		// A trident's motion also doubles, but its damage stays 8.0; a thrown potion's motion
		// doubles too.
		assertEquals(8.0D, trident.func_70242_d());
		assertMotion(2.0D, shoot(() -> new PotionEntity(Host.serverWorld, player)));
	}
	
	@Test
	void lureQuickensTheBobberByTwo()
	{
		FishingBobberEntity plain = shoot(() -> new FishingBobberEntity(player, Host.serverWorld, 0, 1));
		// Reads the private field by name; the plain bobber keeps the 1 given to its constructor,
		// and lure raises it to 3.
		assertEquals(1, (int)MTUtil.getValue(FishingBobberEntity.class, plain, "lureSpeed"));
		SkillDataTest.give(player, MTSkill.lure);
		FishingBobberEntity bobber = shoot(() -> new FishingBobberEntity(player, Host.serverWorld, 0, 1));
		assertEquals(3, (int)MTUtil.getValue(FishingBobberEntity.class, bobber, "lureSpeed"));
	}
}
