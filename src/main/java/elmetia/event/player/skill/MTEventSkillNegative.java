/*
 * Applies the drawbacks of negative skills, with one handler per Forge event. Each handler looks
 * up the skill data and returns early when the skill is not allocated. Most handlers change the
 * event or the entity in place. The careless check is shared by the block break and attack
 * handlers. The two client handlers toggle a desaturation shader and block backward input. The
 * player tick stops sprinting for languid on both sides and, on the server, keeps short effects on
 * carsick and languid players through addEffect.
 */
package elmetia.event.player.skill;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTUtil;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.shader.ShaderGroup;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.MovementInput;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class MTEventSkillNegative
{
	/**
	 * Compared against the loaded shader's name to tell whether the desaturation shader is already
	 * active.
	 */
	private static final ResourceLocation SHADER_MONOCHROMATIC = new ResourceLocation("shaders/post/desaturate.json");
	
	@SubscribeEvent
	public void onLivingJump(LivingEvent.LivingJumpEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		
		if (eData == null || !eData.get(MTSkill.heavy))
		{
			return;
		}
		
		// Only the vertical component is scaled by the heavy value; horizontal motion is kept.
		eData.entity.func_213317_d(eData.entity.func_213322_ci().func_216372_d(1.0D, MTSkill.value_heavy_1_1, 1.0D));
	}
	
	@SubscribeEvent
	public void onLivingDrops(LivingDropsEvent event)
	{
		// Drops of dead players are never thinned. The skill data is taken from the damage
		// source's entity, which is the killer.
		if (event.getEntityLiving() instanceof PlayerEntity) return;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getSource().func_76346_g());
		
		if (eData == null || !eData.get(MTSkill.dislooting))
		{
			return;
		}
		
		Random rand = eData.entity.func_70681_au();
		// Each drop is removed on its own when a random float in [0, 1) falls below the dislooting
		// value, so 0.25 removes about a quarter of the drops.
		event.getDrops().removeIf(item -> rand.nextFloat() < MTSkill.value_dislooting_1_1);
	}
	
	@SubscribeEvent
	public void onItemUseStart(LivingEntityUseItemEvent.Start event)
	{
		LivingEntity living = event.getEntityLiving();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(living);
		
		// The comparison is by stack identity, so only using the exact stack in the off hand is
		// cancelled.
		if (eData != null && eData.get(MTSkill.awkward) && event.getItem() == living.func_184586_b(Hand.OFF_HAND))
		{
			event.setCanceled(true);
		}
	}
	
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPotionApplicable(PotionEvent.PotionApplicableEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		EffectInstance effect = event.getPotionEffect();
		
		if (eData == null || !eData.get(MTSkill.expiration) || !effect.func_188419_a().func_188408_i())
		{
			return;
		}
		
		// Runs at lowest priority, so it acts after the other handlers. The duration is written by
		// reflection and truncated to int: 300 ticks at 0.5 become 150.
		MTUtil.setValue(EffectInstance.class, effect, "duration", (int)(effect.func_76459_b() * MTSkill.value_expiration_1_1));
	}
	
	private static void breakCarelessTool(PlayerEntity player)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		ItemStack stack = player.func_184614_ca();
		
		// Items without durability are left alone.
		if (eData == null || !eData.get(MTSkill.careless) || !stack.func_77984_f())
		{
			return;
		}
		
		// The tool breaks once its damage reaches the careless percentage of its maximum. For
		// example, a value of 80 with a maximum of 250 breaks it at 200 damage.
		if (stack.func_77952_i() >= stack.func_77958_k() * MTSkill.value_careless_1_1 / 100F)
		{
			// The destroy event gets a copy before the hand is emptied, so listeners see the stack
			// as it was.
			ForgeEventFactory.onPlayerDestroyItem(player, stack.func_77946_l(), Hand.MAIN_HAND);
			player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
		}
	}
	
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event)
	{
		breakCarelessTool(event.getPlayer());
	}
	
	@SubscribeEvent
	public void onAttackEntity(AttackEntityEvent event)
	{
		breakCarelessTool(event.getPlayer());
	}
	
	@SubscribeEvent
	public void onPlayerSleepInBed(PlayerSleepInBedEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getPlayer());
		
		if (eData != null && eData.get(MTSkill.sleepless))
		{
			// A result other than OK refuses the sleep attempt.
			event.setResult(PlayerEntity.SleepResult.OTHER_PROBLEM);
		}
	}
	
	@SubscribeEvent
	public void onItemUseFinish(LivingEntityUseItemEvent.Finish event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		
		// Server only, and only for items used by eating.
		if (eData == null || !eData.get(MTSkill.cavity) || eData.entity.field_70170_p.field_72995_K || event.getItem().func_77975_n() != UseAction.EAT)
		{
			return;
		}
		
		// A percentage roll: a value of 30 hurts on about 30% of meals, by value_cavity_1_2.
		if (eData.entity.func_70681_au().nextFloat() * 100F < MTSkill.value_cavity_1_1)
		{
			eData.entity.func_70097_a(DamageSource.field_76377_j, MTSkill.value_cavity_1_2);
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onClientTick(TickEvent.ClientTickEvent event)
	{
		Minecraft mc = Minecraft.func_71410_x();
		
		// Runs once at the end of each client tick, and only while a client player exists.
		if (event.phase != TickEvent.Phase.END || mc.field_71439_g == null)
		{
			return;
		}
		
		boolean monochromatic = EMTEDataID.SKILL.getData(mc.field_71439_g).get(MTSkill.monochromatic);
		ShaderGroup shader = mc.field_71460_t.func_147706_e();
		boolean active = shader != null && shader.func_148022_b().equals(SHADER_MONOCHROMATIC.toString());
		
		// The shader is loaded or stopped only on a change, so it is not reloaded every tick. When
		// monochromatic is off, a different active shader is left as it is.
		if (monochromatic && !active)
		{
			mc.field_71460_t.func_175069_a(SHADER_MONOCHROMATIC);
		}
		else if (!monochromatic && active)
		{
			mc.field_71460_t.func_181022_b();
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onInputUpdate(InputUpdateEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getPlayer());
		MovementInput input = event.getMovementInput();
		
		// Negative forward input means moving backward. Clamping it to zero keeps forward and
		// sideways input.
		if (eData != null && eData.get(MTSkill.oneWay) && input.field_192832_b < 0F)
		{
			input.field_192832_b = 0F;
		}
	}
	
	private static void addEffect(PlayerEntity player, Effect effect)
	{
		// The effect is added only when absent, so a running one is not refreshed. Once the
		// 100-tick effect ends, a later server tick adds it again.
		if (!player.func_70644_a(effect))
		{
			player.func_195064_c(new EffectInstance(effect, 100));
		}
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		if (event.phase != TickEvent.Phase.START)
		{
			return;
		}
		
		PlayerEntity player = event.player;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		// Sprinting is stopped on both sides, before the server-only part.
		if (eData.get(MTSkill.languid) && player.func_70051_ag())
		{
			player.func_70031_b(false);
		}
		
		if (player.field_70170_p.field_72995_K)
		{
			return;
		}
		
		// Both effects are kept up only while the player is riding.
		if (eData.get(MTSkill.carsick) && player.func_184218_aH())
		{
			addEffect(player, Effects.field_76431_k);
			addEffect(player, Effects.field_76438_s);
		}
		
		if (eData.get(MTSkill.languid))
		{
			addEffect(player, Effects.field_76419_f);
		}
	}
}
