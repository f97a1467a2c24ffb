/*
 * Sends mod particles through MTUtil.addParticle and watches them through two helpers. render
 * posts RenderWorldLastEvent and returns the names of the particle textures bound. centre averages
 * the quad vertices gathered in the shared tessellator buffer. Host ticks advance particle age, so
 * the tests check where particles are drawn, how long each kind lasts, and which camera settings
 * show them.
 */
package elmetia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.matrix.MatrixStack;

import elmetia.core.MTParticles;
import elmetia.util.MTUtil;

import host.Host;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.common.MinecraftForge;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** MTMessageAddParticle reaches the client; MTEventParticle builds, ticks, removes and renders the mod particles. */
class ParticlesTest
{
	private ServerPlayerEntity player;
	
	@BeforeEach
	void join()
	{
		Host.start();
		player = Host.join("Dev");
		Host.tick(51); // particles left by earlier tests run out
	}
	
	@AfterEach
	void firstPersonUnpaused()
	{
		// Resets the camera to first person and unpauses, since tests change both and the Host
		// keeps them between tests.
		Host.mc.field_71474_y.field_74320_O = 0;
		Host.mc.paused = false;
	}
	
	/** RenderWorldLastEvent as the game posts it; the names of the particle textures drawn, in order. */
	static List<String> render()
	{
		// Clears the bound textures and the captured vertices, so render and centre see only this
		// frame.
		Host.mc.func_110434_K().bound.clear();
		Tessellator.func_178181_a().func_178180_c().vertices.clear();
		MinecraftForge.EVENT_BUS.post(new RenderWorldLastEvent(new MatrixStack(), 0.0F));
		// Strips the folder and any digits before ".png": "textures/particle/popping2.png" becomes
		// "popping".
		return Host.mc.func_110434_K().bound.stream().map(r -> r.func_110623_a().replaceAll("textures/particle/|\\d*\\.png", "")).collect(Collectors.toList());
	}
	
	static long count(List<String> drawn, String name)
	{
		return drawn.stream().filter(name::equals).count();
	}
	
	/** The centre of the i-th quad drawn by the last render (the camera sits at the origin). */
	static Vec3d centre(int i)
	{
		BufferBuilder buffer = Tessellator.func_178181_a().func_178180_c();
		Vec3d sum = Vec3d.field_186680_a;
		// Quad i owns vertices 4i to 4i+3; for i = 1 that is 4..7. Their sum times 0.25 is the
		// mean.
		for (int v = 4 * i; v < 4 * i + 4; v++) sum = sum.func_178787_e(buffer.vertices.get(v));
		return sum.func_186678_a(0.25D);
	}
	
	private static void assertAt(double x, double y, double z, Vec3d v)
	{
		assertEquals(x, v.field_72450_a, 1.0E-4D);
		assertEquals(y, v.field_72448_b, 1.0E-4D);
		assertEquals(z, v.field_72449_c, 1.0E-4D);
	}
	
	private void fromServer(MTParticles.MTParticleType type, double x, double y, double z)
	{
		// Zero velocity, with null as the last argument.
		Host.server(() -> MTUtil.addParticle(Host.serverWorld, type, x, y, z, 0.0D, 0.0D, 0.0D, null));
	}
	
	@Test
	void skillAllocatedFollowsItsPlayerForFiftyTicks()
	{
		ClientPlayerEntity client = Host.mc.field_71439_g;
		client.func_70107_b(3.0D, 64.0D, 5.0D);
		// as the skill table sends it: from the client, through the server, to the clients of the dimension
		MTUtil.addParticle(client.field_70170_p, MTParticles.SKILL_ALLOCATED, 0.0D, 1.0D, 0.0D, 0.0D, 0.0D, 0.0D, client);
		Host.pump();
		assertEquals("[skill_allocated]", render().toString());
		// The offset (0, 1, 0) is taken from the player: 3, 64, 5 gives a centre of 3, 65, 5.
		assertAt(3.0D, 65.0D, 5.0D, centre(0));
		
		client.func_70107_b(5.0D, 62.0D, 5.0D);
		Host.tick(2);
		render();
		// After the player moves, the particle is drawn at the new spot plus the offset.
		assertAt(5.0D, 63.0D, 5.0D, centre(0));
		
		// 60 paused ticks do not age it. Then 2 + 48 unpaused ticks still draw it, and one more
		// removes it.
		Host.mc.paused = true;
		Host.tick(60);
		Host.mc.paused = false;
		Host.tick(48);
		assertEquals(1, count(render(), "skill_allocated"));
		Host.tick(1);
		assertTrue(render().isEmpty());
	}
	
	@Test
	void poppingRisesForEightTicksAndSmokeLastsFourOutOfAFirstPersonFace()
	{
		fromServer(MTParticles.POPPING2, 2.0D, 1.0D, 2.0D);
		fromServer(MTParticles.POPPING1, 40.0D, 0.0D, 0.0D);
		fromServer(MTParticles.SMOKE3, 1.0D, 1.0D, 0.0D);
		// Only the particle at 2, 1, 2 shows: the one at x 40 is not drawn, and smoke is hidden in
		// this view.
		assertEquals("[popping]", render().toString());
		assertAt(2.0D, 1.0D, 2.0D, centre(0));
		
		// Camera mode 1 draws the smoke as well.
		Host.mc.field_71474_y.field_74320_O = 1;
		assertEquals("[popping, smoke]", render().toString());
		Host.tick(2);
		render();
		// After 2 ticks, popping has risen above y 1.5.
		assertTrue(centre(0).field_72448_b > 1.5D);
		
		// Smoke is still drawn after 4 ticks and gone after 5; popping lasts through 8 ticks
		// (2+2+1+3) and is gone at 9.
		Host.tick(2);
		assertEquals(1, count(render(), "smoke"));
		Host.tick(1);
		assertEquals("[popping]", render().toString());
		Host.tick(3);
		assertEquals("[popping]", render().toString());
		Host.tick(1);
		assertTrue(render().isEmpty());
	}
	
	@Test
	void vanillaParticlesGoToTheClientWorldAndModOnesStayInTheirDimension()
	{
		int before = Host.clientWorld.particles.size();
		Host.server(() -> MTUtil.addParticle(Host.serverWorld, ParticleTypes.field_197612_e, 1.0D, 2.0D, 3.0D, 0.0D, 0.5D, 0.0D, null));
		// A vanilla particle type goes to the client world's list and is not drawn by the mod
		// renderer.
		assertTrue(render().isEmpty());
		assertEquals(before + 1, Host.clientWorld.particles.size());
		World.SpawnedParticle p = Host.clientWorld.particles.get(before);
		assertTrue(p.type == ParticleTypes.field_197612_e && p.x == 1.0D && p.y == 2.0D && p.z == 3.0D && p.dy == 0.5D);
		
		fromServer(MTParticles.POPPING3, 1.0D, 1.0D, 1.0D);
		assertEquals("[popping]", render().toString());
		// One tick with a client world of another dimension drops the mod particle, and restoring
		// the world does not bring it back.
		Host.mc.field_71441_e = new ClientWorld(DimensionType.field_223228_b_);
		Host.tick(1);
		Host.mc.field_71441_e = Host.clientWorld;
		assertTrue(render().isEmpty());
	}
}
