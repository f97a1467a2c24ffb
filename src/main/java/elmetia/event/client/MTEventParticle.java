/*
 * Keeps a client-side list of custom particles for each dimension, draws them after the world
 * renders, and advances them at the end of each client tick. Particles enter the shared static map
 * through addParticle. The tick handler advances the particles of the current dimension, removes
 * those for which func_187113_k is false, and discards the lists of every other dimension. The
 * render handler draws each particle that should render as its own batch of quads, using a
 * partial-tick value that is frozen while the game is paused.
 */
package elmetia.event.client;

import static org.lwjgl.opengl.GL11.GL_QUADS;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import elmetia.client.particle.AMTParticle;
import elmetia.core.MTParticles;
import elmetia.util.MTUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

@OnlyIn(Dist.CLIENT)
@SuppressWarnings("deprecation")
public final class MTEventParticle
{
	/**
	 * Lists are created lazily by getParticles. After a tick, only the current dimension's key
	 * remains in the map.
	 */
	private final static Map<DimensionType, List<AMTParticle>> PARTICLES = new HashMap<>();

	private static List<AMTParticle> getParticles(final World world)
	{
		final DimensionType type = world.func_201675_m().func_186058_p();
		if (!PARTICLES.containsKey(type))
		{
			PARTICLES.put(type, new ArrayList<>());
		}
		return PARTICLES.get(type);
	}

	public static void addParticle(final World world, final MTParticles.MTParticleType particleType, final double x, final double y, final double z, final double xSpeed, final double ySpeed, final double zSpeed, final Entity entity)
	{
		// The particle is built by reflection from the type's constructor. A null result is
		// dropped without being stored.
		final AMTParticle particle = MTUtil.newInstance(particleType.getConstructor(), world, x, y, z, xSpeed, ySpeed, zSpeed, entity);
		if (particle != null)
		{
			getParticles(world).add(particle);
		}
	}

	/**
	 * Static, so it is shared across instances. It stays 0 until the first unpaused frame.
	 */
	private static float renderPartialTicksPaused = 0.0F;

	// ------------------------------------------------------------------------------
	// RENDER
	// ------------------------------------------------------------------------------

	@SubscribeEvent
	public void onRenderWorldLast(RenderWorldLastEvent event)
	{
		final Minecraft mc = Minecraft.func_71410_x();
		final ActiveRenderInfo activeRenderInfo = mc.field_71460_t.func_215316_n();
		final TextureManager textureManager = mc.func_110434_K();
		final MatrixStack mat = event.getMatrixStack();

		final LightTexture lightTexture = mc.field_71460_t.func_228384_l_();
		float partialTicks;

		// keep the last partial ticks while paused so particles don't jump
		if (mc.func_147113_T())
		{
			partialTicks = renderPartialTicksPaused;
		}
		else
		{
			partialTicks = renderPartialTicksPaused = mc.func_184121_ak();
		}

		// set up lighting
		lightTexture.func_205109_c();

		{
			Runnable enable = () ->
			{
				RenderSystem.enableAlphaTest();
				RenderSystem.defaultAlphaFunc();
				RenderSystem.enableDepthTest();
				RenderSystem.enableFog();
			};
			RenderSystem.pushMatrix();
			// Multiplies the fixed-function matrix by the top of the event's matrix stack. It is
			// popped again after the loop.
			RenderSystem.multMatrix(mat.func_227866_c_().func_227870_a_());

			// enable gl states
			enable.run();

			// reset the gl color
			RenderSystem.color4f(1F, 1F, 1F, 1F);

			final Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder bufferBuilder = tessellator.func_178180_c();

			RenderSystem.disableBlend();
			RenderSystem.depthMask(true);

			final List<AMTParticle> _particles = getParticles(mc.field_71441_e);
			// The loop runs over an array copy, so the list can change while particles render
			// without breaking the iteration.
			final AMTParticle[] particles = _particles.toArray(new AMTParticle[_particles.size()]);

			for (final AMTParticle particle : particles)
			{
				if (particle.shouldRender())
				{
					// Each particle binds its own texture and is drawn as a separate quad batch,
					// which lets particles with different textures appear in the same frame.
					textureManager.func_110577_a(particle.resourceLocation);
					bufferBuilder.func_181668_a(GL_QUADS, DefaultVertexFormats.field_181704_d);
					particle.renderParticle(bufferBuilder, activeRenderInfo, partialTicks);
					tessellator.func_78381_a();
				}
			}

			RenderSystem.popMatrix();

			// Restores the depth, blend and alpha states changed above, once the matrix has been
			// popped.
			RenderSystem.depthMask(true);
			RenderSystem.disableBlend();
			RenderSystem.defaultAlphaFunc();
		}

		// tear down lighting
		lightTexture.func_205108_b();

		// disable fog
		RenderSystem.disableFog();

	}

	// ------------------------------------------------------------------------------
	// TICK
	// ------------------------------------------------------------------------------

	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{

		// only handle the end phase
		if (event.phase != TickEvent.Phase.END)
		{
			return;
		}

		final Minecraft mc = Minecraft.func_71410_x();
		// Nothing is advanced without a world or while paused, which matches the frozen partial
		// ticks used when rendering.
		if (mc == null || mc.field_71441_e == null || mc.func_147113_T())
		{
			return;
		}

		// drop particles of other dimensions, tick the current one's
		final Iterator<DimensionType> itType = PARTICLES.keySet().iterator();
		while (itType.hasNext())
		{
			final DimensionType type = itType.next();
			// The comparison is by identity. Any other dimension's list is thrown away together
			// with all its particles.
			if (mc.field_71441_e.func_201675_m().func_186058_p() != type)
			{
				itType.remove();
				continue;
			}

			// getParticles finds the key currently being visited, so it does not add to the map
			// during this iteration.
			final Iterator<AMTParticle> itParticle = getParticles(mc.field_71441_e).iterator();
			while (itParticle.hasNext())
			{
				final AMTParticle particle = itParticle.next();
				particle.baseTick();
				// Particles for which func_187113_k returns false after their tick are removed
				// from the list.
				if (!particle.func_187113_k())
				{
					itParticle.remove();
				}
			}
		}

	}
}
