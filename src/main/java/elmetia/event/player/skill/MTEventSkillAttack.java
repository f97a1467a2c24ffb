/*
 * Reworks combat and hazards for entities that carry skill data, reading skill flags from that
 * data in each event handler. A lowest-priority attack handler replaces the player's melee swing,
 * and the other handlers change hurt amounts, knockback, explosions, falls, fire, lava, water, the
 * field_76436_u effect, bow use and thrown potions. The melee handler and the hurt handler share
 * the static MELEE_CTX list. On the server the attack handler clears it and records a context
 * before each damage call it makes. The hurt handler, which fires inside that call, searches the
 * list newest first and consumes the match to tell melee, critical and sweep hits apart.
 */
package elmetia.event.player.skill;

import elmetia.core.MTSounds;
import elmetia.data.damage.MTDamageSourceCoward;
import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataPreviousTarget;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTMathUtil;
import elmetia.util.MTUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SoundType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.enchantment.ProtectionEnchantment;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.ArmorStandEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.BowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.SwordItem;
import net.minecraft.item.UseAction;
import net.minecraft.network.play.server.SEntityVelocityPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.IndirectEntityDamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.Explosion;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingSetAttackTargetEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.ArrowLooseEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handlers are instance methods, so they receive events only through a registered instance of
 * this class.
 */
public final class MTEventSkillAttack {
	
	/**
	 * One pending melee hit, recorded just before its damage call so onLivingHurt can recover the
	 * cooled attack strength and whether the hit was critical. isSweeping is false for the main
	 * target and true for each swept entity.
	 */
	private class MTMeleeContext {
		private final PlayerEntity player;
		private final Entity target;
		private final float cooledAttackStrength;
		private final boolean isCritical;
		private final boolean isSweeping;
		
		private MTMeleeContext(PlayerEntity player, Entity target, float cooledAttackStrength, boolean isCritical, boolean isSweeping) {
			this.player = player;
			this.target = target;
			this.cooledAttackStrength = cooledAttackStrength;
			this.isCritical = isCritical;
			this.isSweeping = isSweeping;
		}
	}
	
	/**
	 * Filled by onAttackEntity on the server and drained entry by entry by onLivingHurt. An entry
	 * that is never matched stays until the next server-side attack clears the list. Being static,
	 * it is shared by every instance and every player.
	 */
	private static List<MTMeleeContext> MELEE_CTX = new ArrayList<>();
	
	/**
	 * Replacement of {@link net.minecraft.entity.player.PlayerEntity#attackTargetEntityWithCurrentItem}.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onAttackEntity(AttackEntityEvent event) {
		
		// Only handle attacks that were started by the player itself
		StackTraceElement[] traces = new Throwable().getStackTrace();
		// traces[0] is this handler's own frame, so index 5 is a caller several frames up. With
		// fewer than six frames, or a different class name there, the event is left untouched and
		// vanilla handling goes ahead.
		if (traces.length<6 || traces[5].getClassName()!=PlayerEntity.class.getName()) {
			return;
		}
		
		PlayerEntity player = event.getPlayer();
		Entity targetEntity = event.getTarget();
		
		// Dereferenced without a null check, unlike the skill lookups in the other handlers.
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		boolean attackR = eData.get(MTSkill.attackR);
		boolean knockback = eData.get(MTSkill.knockback);
		boolean weakS = eData.get(MTSkill.weakS);
		boolean criticalMinus = eData.get(MTSkill.criticalMinus);
		boolean sweepPlus = eData.get(MTSkill.sweepPlus);
		boolean sweepMinus = eData.get(MTSkill.sweepMinus);
		
		// Leftover contexts from earlier swings are dropped before this swing records new ones.
		if (MTUtil.isServer()) {
			MELEE_CTX.clear();
		}
		// Cancelled for every attack past the stack check, including targets rejected just below,
		// so the code below is the whole melee path.
		event.setCanceled(true);
		
		// A target failing either check takes no damage and produces no sound, although the event
		// is already cancelled.
		if (!targetEntity.func_70075_an() || targetEntity.func_85031_j(player)) {
			return;
		}
		
		float baseDamage = (float)player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
		float enchantDamage;
		if (targetEntity instanceof LivingEntity) {
			enchantDamage = EnchantmentHelper.func_152377_a(player.func_184614_ca(), ((LivingEntity)targetEntity).func_70668_bt());
		} else {
			enchantDamage = EnchantmentHelper.func_152377_a(player.func_184614_ca(), CreatureAttribute.field_223222_a_);
		}
		float attackStrength = player.func_184825_o(0.5f);
		
		// With weakS, a swing that is not fully charged calls func_184821_cY first and reads the
		// strength again before damage is scaled.
		if (weakS && attackStrength!=1) {
			player.func_184821_cY();
			attackStrength = player.func_184825_o(0.5f);
		}
		
		// Base damage scales from 20% at zero strength to 100% at full strength. For example,
		// strength 0.5 gives 0.2 + 0.25 * 0.8 = 0.4, so 7 becomes 2.8. Enchantment damage scales
		// linearly and would become half.
		baseDamage *= 0.2f + attackStrength * attackStrength * 0.8f;
		enchantDamage *= attackStrength;
		player.func_184821_cY();
		
		// If both scaled damages are zero or less, nothing further happens, not even the miss
		// sound.
		if (baseDamage>0 || enchantDamage>0) {
			boolean isCooldowned = attackStrength>0.9f;//equivalent to original cooldownReady
			boolean isKnockbacking = false;
			int knockbackLevel = 0;
			
			// The total is the enchantment level, plus the knockback skill bonus, plus one from
			// the func_70051_ag branch below.
			knockbackLevel += EnchantmentHelper.func_77501_a(player);
			if (knockback) {
				knockbackLevel += MTSkill.value_knockback_1_1;
			}
			
			// When func_70051_ag is true and the swing is ready, a sound plays, one knockback
			// level is added and isKnockbacking is set, which later rules out an ordinary sweep.
			if (player.func_70051_ag() && isCooldowned) {
				player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
						player.func_226281_cx_(), SoundEvents.field_187721_dT, player.func_184176_by(), 1, 1);
				knockbackLevel++;
				isKnockbacking = true;
			}
			
			// A critical needs a ready swing, a positive field_70143_R and a LivingEntity target,
			// with field_70122_E and every other listed player check false. func_70051_ag being
			// true also rules it out.
			boolean isCritical = isCooldowned &&
				player.field_70143_R>0 && !player.field_70122_E && !player.func_70617_f_() && !player.func_70090_H() &&
				!player.func_70644_a(Effects.field_76440_q) && !player.func_184218_aH() && targetEntity instanceof LivingEntity;
			isCritical = isCritical && !player.func_70051_ag();
			
			// ForgeHooks.getCriticalHit lets other listeners override the decision. A non-null
			// result counts as critical and supplies the multiplier, 1.5 by default, so 4 base
			// damage becomes 6. criticalMinus then forces the hit to be non-critical regardless.
			CriticalHitEvent hitResult = ForgeHooks.getCriticalHit(player, targetEntity, isCritical, isCritical ? 1.5f : 1.0f);
			isCritical = hitResult!=null;
			if (criticalMinus) {
				isCritical = false;
			}
			if (isCritical) {
				baseDamage *= hitResult.getDamageModifier();
			}
			
			// Enchantment damage is added after the critical multiplier, so it is never multiplied
			// by it.
			baseDamage += enchantDamage;
			boolean isSweeping = false;
			double walkedDistance = player.field_70140_Q - player.field_70141_P;
			// sweepMinus wins over sweepPlus. sweepPlus sweeps with any held item. Without either
			// flag, a sweep needs a ready, non-critical, non-knockback swing, field_70122_E, a
			// walked distance below func_70689_ay and a SwordItem in the main hand.
			if (sweepMinus) {
				isSweeping = false;
			} else if (sweepPlus) {
				isSweeping = true;
			} else if (isCooldowned && !isCritical && !isKnockbacking && player.field_70122_E && 
					walkedDistance<player.func_70689_ay()) {
				ItemStack heldStack = player.func_184586_b(Hand.MAIN_HAND);
				if (heldStack.func_77973_b() instanceof SwordItem) {
					isSweeping = true;
				}
			}
			
			// targetHealthBefore stays 0 for non-living targets, and the damage statistic below is
			// only computed for LivingEntity targets.
			float targetHealthBefore = 0;
			boolean setFire = false;
			int fireAspect = EnchantmentHelper.func_90036_a(player);
			if (targetEntity instanceof LivingEntity) {
				targetHealthBefore = ((LivingEntity)targetEntity).func_110143_aJ();
				// The target is set alight only when it is a LivingEntity, fireAspect is positive
				// and func_70027_ad is false. setFire records this so the failure branch can call
				// func_70066_B to undo it.
				if (fireAspect>0 && !targetEntity.func_70027_ad()) {
					setFire = true;
					targetEntity.func_70015_d(1);
				}
			}
			
			// Saved before the hit so a ServerPlayerEntity target can have this motion restored
			// after its velocity packet is sent.
			Vec3d targetMotion = targetEntity.func_213322_ci();
			
			// Added right before the damage call so onLivingHurt, running inside that call, can
			// find it. It always carries isSweeping false.
			if (MTUtil.isServer()) {
				MELEE_CTX.add(new MTMeleeContext(player,targetEntity,attackStrength,isCritical,false));
			}
			boolean attackSucceeded = targetEntity.func_70097_a(DamageSource.func_76365_a(player), baseDamage);
			
			if (attackSucceeded) {
				// Push strength is half a unit per level, so level 2 gives 1.0, directed by the
				// player's field_70177_z. LivingEntity targets go through func_70653_a, while
				// other entities get a direct push with 0.1 vertical. The attacker's horizontal
				// motion is then scaled by 0.6.
				if (knockbackLevel>0) {
					if (targetEntity instanceof LivingEntity) {
						((LivingEntity)targetEntity).func_70653_a(player, knockbackLevel * 0.5f,
								MathHelper.func_76126_a(player.field_70177_z * ((float)Math.PI / 180f)),
								-MathHelper.func_76134_b(player.field_70177_z * ((float)Math.PI / 180f)));
					} else {
						targetEntity.func_70024_g(
								-MathHelper.func_76126_a(player.field_70177_z * ((float)Math.PI / 180f)) *
								knockbackLevel * 0.5f, 0.1,
								MathHelper.func_76134_b(player.field_70177_z * ((float)Math.PI / 180f)) *
								knockbackLevel * 0.5f);
					}
					player.func_213317_d(player.func_213322_ci().func_216372_d(0.6, 1, 0.6));
					player.func_70031_b(false);
				}
				if (isSweeping) {
					// With sweepPlus, each swept entity takes the full baseDamage. Otherwise it
					// takes 1 plus the EnchantmentHelper.func_191527_a factor times baseDamage; a
					// factor of 0.5 with 6 damage gives 4.
					float sweepDamage = sweepPlus ? baseDamage : (1 + EnchantmentHelper.func_191527_a(player) * baseDamage);
					// The reach is 3 plus the attackR bonus, squared to match player.func_70068_e;
					// a bonus of 1 would give 4, then 16.
					double sweepRangeSq = 3 + (attackR ? MTSkill.value_attackR_1_1 : 0);
					sweepRangeSq *= sweepRangeSq;
					// Candidates are LivingEntity instances in the target's box grown by 1, 0.25
					// and 1. The player, the main target, entities for which func_184191_r holds,
					// armor stands flagged by func_181026_s and anything beyond the squared reach
					// are skipped.
					for (LivingEntity sweptEntity : player.field_70170_p.func_217357_a(
							LivingEntity.class, targetEntity.func_174813_aQ().func_72314_b(1, 0.25, 1))) {
						if (sweptEntity!=player && sweptEntity!=targetEntity &&
								!player.func_184191_r(sweptEntity) && (!(sweptEntity instanceof ArmorStandEntity) ||
								!((ArmorStandEntity)sweptEntity).func_181026_s()) &&
								player.func_70068_e(sweptEntity)<sweepRangeSq) {
							
							// Each swept entity gets its own context marked isSweeping.
							// onLivingHurt returns early for such hits unless the attacker has
							// sweepPlus, so without that skill sweep damage passes through
							// unmodified.
							if (MTUtil.isServer()) {
								MELEE_CTX.add(new MTMeleeContext(player,sweptEntity,attackStrength,isCritical,true));
							}
							
							if (isCritical) {
								player.func_71009_b(sweptEntity);
							}
							
							sweptEntity.func_70653_a(player, 0.4f,
									MathHelper.func_76126_a(player.field_70177_z * ((float)Math.PI / 180f)),
									-MathHelper.func_76134_b(player.field_70177_z * ((float)Math.PI / 180f)));
							sweptEntity.func_70097_a(DamageSource.func_76365_a(player), sweepDamage);
							
						}
					}
					player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
							player.func_226281_cx_(), SoundEvents.field_187730_dW, player.func_184176_by(), 1, 1);
					player.func_184810_cG();
				}
				
				// When field_70133_I is set on a ServerPlayerEntity target, its velocity is sent
				// at once, the flag is cleared and its motion is reset to the value saved before
				// the hit.
				if (targetEntity instanceof ServerPlayerEntity && targetEntity.field_70133_I) {
					((ServerPlayerEntity)targetEntity).field_71135_a.func_147359_a(new SEntityVelocityPacket(targetEntity));
					targetEntity.field_70133_I = false;
					targetEntity.func_213317_d(targetMotion);
				}
				
				if (isCritical) {
					player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
							player.func_226281_cx_(), SoundEvents.field_187718_dS, player.func_184176_by(), 1, 1);
					player.func_71009_b(targetEntity);
				}
				
				// Critical and sweep hits already played their own sounds above. Only a plain hit
				// plays one of these two sounds, chosen by isCooldowned.
				if (!isCritical && !isSweeping) {
					if (isCooldowned) {
						player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
								player.func_226281_cx_(), SoundEvents.field_187727_dV, player.func_184176_by(), 1, 1);
					} else {
						player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
								player.func_226281_cx_(), SoundEvents.field_187733_dX, player.func_184176_by(), 1, 1);
					}
				}
				
				if (enchantDamage>0) {
					player.func_71047_c(targetEntity);
				}
				
				player.func_130011_c(targetEntity);
				if (targetEntity instanceof LivingEntity) {
					EnchantmentHelper.func_151384_a((LivingEntity)targetEntity, player);
				}
				EnchantmentHelper.func_151385_b(player, targetEntity);
				ItemStack handStack = player.func_184614_ca();
				// A dragon part is replaced by its field_213852_b so the item handling below sees
				// that entity.
				Entity hitEntity = targetEntity;
				if (hitEntity instanceof EnderDragonPartEntity) {
					hitEntity = ((EnderDragonPartEntity)hitEntity).field_213852_b;
				}
				// Skipped when field_72995_K is true. The stack is copied first because
				// func_77961_a may leave it empty, and the copy is what the destroy event reports
				// before the main hand is emptied.
				if (!player.field_70170_p.field_72995_K && !handStack.func_190926_b() && hitEntity instanceof LivingEntity) {
					ItemStack stackCopy = handStack.func_77946_l();
					handStack.func_77961_a((LivingEntity)hitEntity, player);
					if (handStack.func_190926_b()) {
						ForgeEventFactory.onPlayerDestroyItem(player, stackCopy, Hand.MAIN_HAND);
						player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
					}
				}
				if (targetEntity instanceof LivingEntity) {
					// Recorded in tenths of health: losing 3.25 is stored as Math.round(32.5),
					// which is 33.
					float damageDealt = targetHealthBefore - ((LivingEntity)targetEntity).func_110143_aJ();
					player.func_195067_a(Stats.field_188111_y, Math.round(damageDealt * 10.0f));
					// Re-applies fire at fireAspect * 4, so level 2 gives 8, whether or not
					// setFire was set earlier.
					if (fireAspect>0) {
						targetEntity.func_70015_d(fireAspect * 4);
					}
					// Above 2 damage, one particle is spawned per 2 points, truncated, at half the
					// target's height: 5.0 gives 2 and 7.0 gives 3.
					if (player.field_70170_p instanceof ServerWorld && damageDealt>2.0f) {
						int particleCount = (int)(damageDealt * 0.5);
						((ServerWorld)player.field_70170_p).func_195598_a(ParticleTypes.field_197615_h, targetEntity.func_226277_ct_(),
								targetEntity.func_226278_cu_() + targetEntity.func_213302_cg() * 0.5f,
								targetEntity.func_226281_cx_(), particleCount, 0.1, 0, 0.1, 0.2);
					}
				}
				player.func_71020_j(0.1f);
			} else {
				// Failure branch: a sound plays, and fire lit only by this swing is taken back.
				player.field_70170_p.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(),
						player.func_226281_cx_(), SoundEvents.field_187724_dU, player.func_184176_by(), 1, 1);
				if (setFire) {
					targetEntity.func_70066_B();
				}
			}
		}
	}
	
	/**
	 * Keeps a player alive against three kinds of source. These are field_76366_f below HARD
	 * difficulty, field_76376_m with an original amount of exactly 1 when vulnerableP is off, and
	 * MTDamageSourceCoward. If the new amount reaches current health, it is cut to leave 1 health:
	 * 5 health and 8 damage gives 4. At 1 health or less the amount becomes 0.
	 */
	private static float clampNonfatalDamage(PlayerEntity player, DamageSource source, float oldAmount, float newAmount) {
		boolean isNonfatal = false;
		if (source==DamageSource.field_76366_f && player.field_70170_p.func_175659_aa()!=Difficulty.HARD) {
			isNonfatal = true;
		}
		if (source==DamageSource.field_76376_m && oldAmount==1 && !EMTEDataID.SKILL.getData(player).get(MTSkill.vulnerableP)) {
			isNonfatal = true;
		}
		
		// Compares the exact class, so subclasses of MTDamageSourceCoward are not covered.
		if (source.getClass()==MTDamageSourceCoward.class) {
			isNonfatal = true;
		}
		
		if (isNonfatal && player.func_110143_aJ()<=newAmount) {
			newAmount = player.func_110143_aJ()>1 ? player.func_110143_aJ()-1 : 0;
		}
		return newAmount;
	}
	
	/**
	 * Rewrites hurt amounts when the attacker or the target has skill data. The attacker's
	 * additive bonuses come first, then the attacker's multipliers, then the target's multipliers,
	 * so bonuses are multiplied too. uniform on the target replaces all of these with a fixed
	 * amount. The nonfatal clamp still applies afterwards.
	 */
	@SubscribeEvent
	public void onLivingHurt(LivingHurtEvent event) {
		
		DamageSource source = event.getSource();
		
		Entity attacker = null;
		if (source instanceof EntityDamageSource) {
			attacker = source.func_76346_g();
		}
		
		// field_76380_i damage is never changed, and the check comes before any skill lookup.
		if (source==DamageSource.field_76380_i) {
			return;
		}
		
		LivingEntity target = event.getEntityLiving();
		// Looked up even when attacker is null. A non-null result is treated as marking a
		// PlayerEntity, as the casts below assume.
		MTEDataSkill eDataAttacker = EMTEDataID.SKILL.getData(attacker);
		MTEDataSkill eDataTarget = EMTEDataID.SKILL.getData(target);
		if (eDataAttacker==null && eDataTarget==null) {
			return;
		}
		
		PlayerEntity playerAttacker = eDataAttacker==null ? null : (PlayerEntity)attacker;
		PlayerEntity playerTarget = eDataTarget==null ? null : (PlayerEntity)target;
		
		float cooledAttackStrength = 0;
		boolean isMelee = false;
		boolean isCritical = false;
		boolean isSweeping = false;
		boolean isProjectile = source instanceof IndirectEntityDamageSource;
		boolean isExplosion = source.func_94541_c();
		boolean isFall = source==DamageSource.field_76379_h;
		boolean isUnarmed = false;
		// Projectile and explosion damage never match a melee context. Only the newest entry with
		// the same player, and a target that func_70028_i accepts, is consumed. isUnarmed reads
		// the attacker's main hand at hurt time.
		if (!isProjectile && !isExplosion) {
			for (int i=MELEE_CTX.size()-1; i>=0; i--) {
				MTMeleeContext ctx = MELEE_CTX.get(i);
				if (ctx.player!=attacker || !ctx.target.func_70028_i(target)) {
					continue;
				}
				cooledAttackStrength = ctx.cooledAttackStrength;
				isMelee = true;
				isCritical = ctx.isCritical;
				isSweeping = ctx.isSweeping;
				isUnarmed = playerAttacker.func_184614_ca().func_190926_b();
				MELEE_CTX.remove(ctx);
				break;
			}
		}
		// Sweep hits keep their damage untouched unless the attacker has sweepPlus.
		if (isSweeping && (eDataAttacker==null || !eDataAttacker.get(MTSkill.sweepPlus))) {
			return;
		}
		
		float amount = event.getAmount();
		// Kept for clampNonfatalDamage and for the development message.
		float oldAmount = amount;
		
		if (eDataTarget!=null && eDataTarget.get(MTSkill.uniform)) {
			amount = MTSkill.value_uniform_1_1;
		} else {
			// Melee and critical bonuses scale with cooled strength, so attackM at strength 0.5
			// adds half its value. The attackP bonus is not scaled.
			if (eDataAttacker!=null) {
				if (eDataAttacker.get(MTSkill.attackM) && isMelee) {
					amount += MTSkill.value_attackM_1_1*cooledAttackStrength;
				}
				if (eDataAttacker.get(MTSkill.attackC) && isCritical) {
					amount += MTSkill.value_attackC_1_1*cooledAttackStrength;
				}
				if (eDataAttacker.get(MTSkill.attackP) && isProjectile) {
					amount += MTSkill.value_attackP_1_1;
				}
				if (eDataAttacker.get(MTSkill.fighter) && isMelee) {
					amount += MTSkill.value_fighter_1_1*cooledAttackStrength;
				}
				if (eDataAttacker.get(MTSkill.striker) && isMelee && isUnarmed) {
					amount += MTSkill.value_striker_1_1*cooledAttackStrength;
				}
				if (eDataAttacker.get(MTSkill.criticalPlus) && isCritical) {
					amount += MTSkill.value_criticalPlus_1_1*cooledAttackStrength;
				}
				if (eDataAttacker.get(MTSkill.sweepMinus) && isMelee) {
					amount += MTSkill.value_sweepMinus_2_1*cooledAttackStrength;
				}
			}
			// These multipliers act on the sum above: 4 plus a bonus of 2, times 1.5, gives 9.
			// assassin applies to every hit, and the criticalPlus multiplier applies only to
			// non-critical melee.
			if (eDataAttacker!=null) {
				if (eDataAttacker.get(MTSkill.weakM) && isMelee) {
					amount *= MTSkill.value_weakM_1_1;
				}
				if (eDataAttacker.get(MTSkill.weakC) && isCritical) {
					amount *= MTSkill.value_weakC_1_1;
				}
				if (eDataAttacker.get(MTSkill.weakP) && isProjectile) {
					amount *= MTSkill.value_weakP_1_1;
				}
				if (eDataAttacker.get(MTSkill.assassin)) {
					amount *= MTSkill.value_assassin_3_1;
				}
				if (eDataAttacker.get(MTSkill.criticalPlus) && isMelee && !isCritical) {
					amount *= MTSkill.value_criticalPlus_2_1;
				}
				if (eDataAttacker.get(MTSkill.criticalMinus) && isMelee) {
					amount *= MTSkill.value_criticalMinus_2_1;
				}
				if (eDataAttacker.get(MTSkill.sweepPlus) && isMelee) {
					amount *= MTSkill.value_sweepPlus_3_1;
				}
			}
			// resistanceA, vulnerableA, fighter and defender apply to any source. The others
			// depend on the hit type, and fire damage is detected by source.func_76347_k.
			if (eDataTarget!=null) {
				if (eDataTarget.get(MTSkill.resistanceA)) {
					amount *= MTSkill.value_resistanceA_1_1;
				}
				if (eDataTarget.get(MTSkill.resistanceP) && isProjectile)
					amount *= MTSkill.value_resistanceP_1_1;
				if (eDataTarget.get(MTSkill.resistanceE) && isExplosion) {
					amount *= MTSkill.value_resistanceE_1_1;
				}
				if (eDataTarget.get(MTSkill.resistanceF) && source.func_76347_k()) {
					amount *= MTSkill.value_resistanceF_1_1;
				}
				if (eDataTarget.get(MTSkill.resistanceG) && isFall) {
					amount *= MTSkill.value_resistanceG_1_1;
				}
				if (eDataTarget.get(MTSkill.vulnerableA)) {
					amount *= MTSkill.value_vulnerableA_1_1;
				}
				if (eDataTarget.get(MTSkill.fighter)) {
					amount *= MTSkill.value_fighter_2_1;
				}
				if (eDataTarget.get(MTSkill.defender)) {
					amount *= MTSkill.value_defender_1_1;
				}
			}
		}
		
		if (playerTarget!=null) {
			amount = clampNonfatalDamage(playerTarget, source, oldAmount, amount);
		}
		
		event.setAmount(amount);
		// d is the signed change and r the ratio, with '-' when the old amount was 0. A change
		// from 4 to 6 prints +2.000 and *1.500.
		if (oldAmount!=amount && MTUtil.isDevEnv) {
			String d = String.format("%+.3f", amount-oldAmount);
			String r = oldAmount==0 ? "-" : String.format("*%.3f", amount/oldAmount);
			if (playerAttacker!=null) {
				MTUtil.notify(playerAttacker, true, "D%s(%s)", d, r);
			}
			if (playerTarget!=null) {
				MTUtil.notify(playerTarget, true, "T%s(%s)", d, r);
			}
		}
	}
	
	/**
	 * While func_151470_d reports field_74312_F down and the current pick is a MISS, the pick is
	 * redone with reach 3 plus the attackR bonus. If it lands on an entity and func_184838_M is
	 * false, the attack is sent through field_71442_b.
	 */
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onInput(InputEvent event) {
		Minecraft mc = Minecraft.func_71410_x();
		if (!mc.field_71474_y.field_74312_F.func_151470_d()) {
			return;
		}
		if (mc.field_71476_x!=null && mc.field_71476_x.func_216346_c()==RayTraceResult.Type.MISS) {
			ClientPlayerEntity player = mc.field_71439_g;
			Entity entity = mc.func_175606_aa();
			// Only runs when the view entity is the player itself.
			if (entity!=player) {
				return;
			}
			if (!EMTEDataID.SKILL.getData(player).get(MTSkill.attackR)) {
				return;
			}
			
			if (entity!=null && mc.field_71441_e!=null) {
				float partialTicks = 1;
				double rawAttackRange = 3;
				double skilledAttackRange = rawAttackRange+MTSkill.value_attackR_1_1;
				mc.field_147125_j = null;
				
				// breakReach also sets the length of the first trace, whichever is larger of it
				// and the skilled range.
				double breakReach = mc.field_71442_b.func_78757_d();
				RayTraceResult scanHit = entity.func_213324_a(Math.max(breakReach, skilledAttackRange), partialTicks, false);
				
				Vec3d vecEye = entity.func_174824_e(partialTicks);
				
				boolean canReachFarBlock = false;
				double distanceToBlock = breakReach;
				// When func_78749_i is true, the block distance is fixed at 6. Otherwise, a
				// breakReach beyond the skilled range enables canReachFarBlock, which lets far
				// entity hits be turned into block hits. The value is then squared to compare with
				// squared distances.
				if (mc.field_71442_b.func_78749_i()) {
					distanceToBlock = 6;
					breakReach = distanceToBlock;
				} else if (breakReach>skilledAttackRange) {
					canReachFarBlock = true;
				}
				distanceToBlock*=distanceToBlock;
				
				// The squared distance to the trace's actual hit point replaces the default when
				// there is a hit.
				if (scanHit != null) {
					distanceToBlock = scanHit.func_216347_e().func_72436_e(vecEye);
				}
				
				Vec3d vecLook = entity.func_70676_i(partialTicks);
				Vec3d vecLookingAt = vecEye.func_72441_c(
						vecLook.field_72450_a * skilledAttackRange,
						vecLook.field_72448_b * skilledAttackRange,
						vecLook.field_72449_c * skilledAttackRange);//look x range
				
				// The box covers the player's box swept along the look vector for the skilled
				// range, grown by 1 on each axis.
				AxisAlignedBB reachBox = entity.func_174813_aQ().func_216361_a(vecLook.func_186678_a(skilledAttackRange))//expand x range
						.func_72314_b(1, 1, 1);//expand 1
				
				EntityRayTraceResult entityHit = ProjectileHelper.func_221273_a(
						entity, vecEye, vecLookingAt,
						reachBox, e->!e.func_175149_v() && e.func_70067_L(), distanceToBlock);
				
				if (entityHit!=null) {
					Entity hitEntity = entityHit.func_216348_a();
					Vec3d hitPos = entityHit.func_216347_e();
					
					double hitDistSq = vecEye.func_72436_e(hitPos);
					// Too far for an entity hit: treat it as a block hit
					if (canReachFarBlock && hitDistSq>16) {
						scanHit = BlockRayTraceResult.func_216352_a(hitPos, Direction.func_210769_a(
								vecLook.field_72450_a, vecLook.field_72448_b, vecLook.field_72449_c), new BlockPos(hitPos));
						// Closer than the block: take the entity hit
					} else if (hitDistSq<distanceToBlock || mc.field_71476_x==null) {
						scanHit = entityHit;
						if (hitEntity instanceof LivingEntity || hitEntity instanceof ItemFrameEntity) {
							mc.field_147125_j = hitEntity;
						}
					}
				}
				// Only an entity result replaces the current pick; a block result leaves the
				// earlier MISS in place.
				if (scanHit.func_216346_c() == RayTraceResult.Type.ENTITY) {
					mc.field_71476_x = scanHit;
				}
			}
			
			if (mc.field_71476_x.func_216346_c()==RayTraceResult.Type.ENTITY && !player.func_184838_M()) {
				mc.field_71442_b.func_78764_a(player, ((EntityRayTraceResult)mc.field_71476_x).func_216348_a());
			}
			return;
		}
	}
	
	/**
	 * Handles affected entities with vulnerableE or stable itself, computing damage and push and
	 * then removing each such entity from the affected list so the explosion does not apply its
	 * own effect to it. Entities without skill data, without either flag, or with func_180427_aV
	 * true, stay in the list.
	 */
	@SubscribeEvent
	public void onDetonate(ExplosionEvent.Detonate event) {
		Explosion explosion = event.getExplosion();
		
		// Read by reflection from the explosion's size field.
		float size = MTUtil.getValue(Explosion.class, explosion, "size");
		float diameter = size*2;
		
		Vec3d pos = explosion.getPosition();
		double x = pos.field_72450_a;
		double y = pos.field_72448_b;
		double z = pos.field_72449_c;
		
		List<Entity> entityList = event.getAffectedEntities();
		// Walking backwards means remove(i) never shifts an element still to be visited.
		for (int i=entityList.size()-1; i>=0; i--) {//Avoid CME
			Entity entity = entityList.get(i);
			
			if (entity.func_180427_aV()) {
				continue;
			}
			MTEDataSkill eData = EMTEDataID.SKILL.getData(entity);
			if (eData==null || (!eData.get(MTSkill.vulnerableE) && !eData.get(MTSkill.stable))) {
				continue;
			}
			
			// The distance is divided by the diameter. With size 4 the diameter is 8, so an entity
			// 2 blocks away gets 0.25 and, at full exposure, an impact of 0.75.
			double normalizedDist = MathHelper.func_76133_a(entity.func_195048_a(pos)) / diameter;
			if (normalizedDist<=1) {
				double dirX = entity.func_226277_ct_()-x;
				double dirY = entity.func_226278_cu_()+entity.func_70047_e()-y;
				double dirZ = entity.func_226281_cx_()-z;
				
				double length = MathHelper.func_76133_a(dirX*dirX + dirY*dirY + dirZ*dirZ);
				if (length!=0) {
					// Normalize
					dirX /= length;
					dirY /= length;
					dirZ /= length;
					
					double exposure = Explosion.func_222259_a(pos, entity);
					// With impact 0.75 and diameter 8: (0.5625 + 0.75) / 2 = 0.65625, times 7
					// times 8 is 36.75, plus 1 is 37.75, truncated to 37.
					double impact = (1-normalizedDist) * exposure;
					// Damage
					entity.func_70097_a(explosion.func_199591_b(), (int)(((impact*impact + impact) / 2) * 7 * diameter + 1));
					// Resistances
					double protection = ProtectionEnchantment.func_92092_a((LivingEntity)entity, impact);
					// Apply
					if (!eData.get(MTSkill.stable)) {
						// stable entities skip the push entirely but still take the damage above.
						// The push is the unit direction times 4 times the protection-adjusted
						// value.
						double scale = 4;
						dirX *= scale;
						dirY *= scale;
						dirZ *= scale;
						entity.func_213317_d(entity.func_213322_ci().func_72441_c(dirX*protection, dirY*protection, dirZ*protection));
						// Creative Flight
						PlayerEntity player = (PlayerEntity)entity;
						// The entry in func_77277_b uses the scaled direction times impact, and is
						// left out when func_175149_v is true or the player is in creative and
						// field_75100_b is set.
						if (!player.func_175149_v() && !(player.func_184812_l_() && player.field_71075_bZ.field_75100_b)) {
							explosion.func_77277_b().put(player, new Vec3d(dirX*impact, dirY*impact, dirZ*impact));
						}
					}
				}
			}
			// Reached for every entity that passed the skill check, even one beyond the diameter
			// or at zero distance, so those take nothing from this explosion.
			entityList.remove(i);
		}
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		
		// Runs once per tick, in the START phase only.
		if (event.phase!=TickEvent.Phase.START) {
			return;
		}
		PlayerEntity player = event.player;
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		// var_vulnerableF holds the previous tick's func_70027_ad, so only the first burning tick
		// rescales the fire. A fire value of 100, read by reflection, gives 5 times
		// value_vulnerableF_1_1, truncated.
		if (eData.get(MTSkill.vulnerableF) && !player.field_70170_p.field_72995_K) {
			if (!eData.var_vulnerableF.get() && player.func_70027_ad()) {
				int fire = MTUtil.getValue(Entity.class, player, "fire");
				player.func_70015_d((int)(fire * 0.05f * MTSkill.value_vulnerableF_1_1));
			}
			eData.var_vulnerableF.set(player.func_70027_ad());
		}
		if (eData.get(MTSkill.vulnerableL)) {
			// field_76426_n is taken off for the duration of the Float.MAX_VALUE hit and then
			// given back, so it is not present during that call.
			if (player.func_180799_ab()) {
				EffectInstance effect = player.func_70660_b(Effects.field_76426_n);
				if (effect!=null) {
					player.func_184596_c(Effects.field_76426_n);
				}
				player.func_70097_a(DamageSource.field_76371_c, Float.MAX_VALUE);
				if (effect!=null) {
					player.func_195064_c(effect);
				}
			}
			// Every 20 ticks, the code scans the 5x5x5 cube around the player. At the first
			// field_150353_l block it sets fire and assigns 2 to x, y and z, ending all three
			// loops.
			if (player.field_70173_aa % 20==0) {
				for (int x = -2; x<=2; x++) {
					for (int y = -2; y<=2; y++) {
						for (int z = -2; z<=2; z++) {
							if (player.field_70170_p.func_180495_p(player.func_180425_c().func_177982_a(x, y, z)).func_177230_c()==Blocks.field_150353_l) {
								player.func_70015_d(2);
								x=y=z=2;
							}
						}
					}
				}
			}
		}
		// func_70050_g gets -(field_70173_aa % 20) - 1, cycling from -1 to -20. When func_70086_ai
		// reads -20, it is reset to 0, bubbles spawn and 2 damage from field_76369_e is dealt.
		if (eData.get(MTSkill.vulnerableW) &&
				player.func_208600_a(FluidTags.field_206959_a) && player.field_70170_p.func_180495_p(
				new BlockPos(player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_())).func_177230_c()!=Blocks.field_203203_C &&
				!player.field_71075_bZ.field_75102_a) {
			player.func_70050_g(-(player.field_70173_aa%20)-1);
			if (player.func_70086_ai()==-20) {
				player.func_70050_g(0);
				Vec3d motion = player.func_213322_ci();
				for (int particle = 0; particle < 8; particle++) {
					float offsetX = player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat();
					float offsetY = player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat();
					float offsetZ = player.func_70681_au().nextFloat() - player.func_70681_au().nextFloat();
					player.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, player.func_226277_ct_()+offsetX, player.func_226278_cu_()+offsetY, player.func_226281_cx_()+offsetZ, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
				}
				player.func_70097_a(DamageSource.field_76369_e, 2);
			}
		}
		// clampNonfatalDamage skips its protection for this 1-damage source when vulnerableP is
		// set, so this hit can be fatal at 1 health.
		if (eData.get(MTSkill.vulnerableP)) {
			EffectInstance effect = player.func_70660_b(Effects.field_76436_u);
			if (effect!=null && player.func_110143_aJ()<=1 && effect.func_188419_a().func_76397_a(effect.func_76459_b(), effect.func_76458_c())) {
				player.func_70097_a(DamageSource.field_76376_m, 1);
			}
		}
	}
	
	/**
	 * On the server only, field_76426_n durations are scaled by reflection. For example, 600 with
	 * a factor of 0.5 becomes 300.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onPotionApplicable(PotionEvent.PotionApplicableEvent event) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData==null || !eData.get(MTSkill.vulnerableF) || eData.entity.field_70170_p.field_72995_K) {
			return;
		}
		EffectInstance effect = event.getPotionEffect();
		if (effect.func_188419_a()==Effects.field_76426_n) {
			int duration = effect.func_76459_b();
			MTUtil.setValue(EffectInstance.class, effect, "duration", (int)(duration*MTSkill.value_vulnerableF_2_1));
		}
	}
	
	/**
	 * With vulnerableG, the fall handling is replaced and the event is always cancelled. Damage is
	 * the ceiling of (distance - 1 - level) * multiplier, where level is field_76430_j's amplifier
	 * plus 1, or 0. Distance 5 with no effect and multiplier 1 gives 4. Passengers get the same
	 * distance and multiplier.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onLivingFall(LivingFallEvent event) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData==null || !eData.get(MTSkill.vulnerableG)) {
			return;
		}
		PlayerEntity player = (PlayerEntity)eData.entity;
		float distance = event.getDistance();
		float damageMultiplier = event.getDamageMultiplier();
		if (player.func_184207_aI()) {
			for (Entity entity : player.func_184188_bt()) {
				entity.func_225503_b_(distance, damageMultiplier);
			}
		}
		EffectInstance effect = player.func_70660_b(Effects.field_76430_j);
		float resistanceLevel = effect==null ? 0 : effect.func_76458_c()+1;
		int damage = MathHelper.func_76123_f((distance - 1.0f - resistanceLevel) * damageMultiplier);
		if (damage>0) {
			player.func_184185_a(damage>4 ? SoundEvents.field_187736_dY : SoundEvents.field_187804_ed, 1, 1);
			player.func_70097_a(DamageSource.field_76379_h, damage);
			int blockX = MathHelper.func_76128_c(player.func_226277_ct_());
			// The block 0.2 below the feet supplies the landing sound, with its volume halved and
			// its pitch scaled by 0.75.
			int blockY = MathHelper.func_76128_c(player.func_226278_cu_()-0.20000000298023224D);
			int blockZ = MathHelper.func_76128_c(player.func_226281_cx_());
			BlockState blockState = player.field_70170_p.func_180495_p(new BlockPos(blockX, blockY, blockZ));
			boolean isAir = blockState.func_196958_f();
			if (!isAir) {
				SoundType soundType = blockState.getSoundType(player.field_70170_p, new BlockPos(blockX, blockY, blockZ), player);
				player.func_184185_a(soundType.func_185842_g(), soundType.func_185843_a()*0.5f, soundType.func_185847_b()*0.75f);
			}
		}
		event.setCanceled(true);
	}
	
	/**
	 * Tracks each entity's previous target. When a mob switches to a new coward target with more
	 * than 1 health, that player hears the skill sound and takes value_coward_1_1 from
	 * MTDamageSourceCoward, which clampNonfatalDamage never lets be fatal. Re-targeting the same
	 * player does not repeat it.
	 */
	@SubscribeEvent
	public void onLivingSetAttackTarget(LivingSetAttackTargetEvent event) {
		MTEDataPreviousTarget prevTargetData = EMTEDataID.PREV_TARGET.getData(event.getEntityLiving());
		if (prevTargetData==null) {
			return;
		}
		LivingEntity oldTarget = prevTargetData.previousTarget;
		LivingEntity newTarget = event.getTarget();
		
		MTEDataSkill skillData = EMTEDataID.SKILL.getData(newTarget);
		if (skillData!=null && skillData.get(MTSkill.coward) && oldTarget!=newTarget && newTarget.func_110143_aJ()>1) {
			PlayerEntity player = (PlayerEntity)newTarget;
			MTUtil.playSound(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_()+player.func_70047_e(), player.func_226281_cx_(),
					MTSounds.ENTITY_PLAYER_SKILL_COWARD, SoundCategory.PLAYERS, 1, 1);
			if (player.func_70097_a(new MTDamageSourceCoward((MobEntity)prevTargetData.entity), MTSkill.value_coward_1_1)) {
				// Zeroing field_70172_ad leaves the player open to the next hit right away.
				newTarget.field_70172_ad = 0;//Invincibility not needed
			}
		}
		prevTargetData.previousTarget = newTarget;
	}
	
	/**
	 * For archers, each bow-use tick takes 2 more off the remaining duration.
	 */
	@SubscribeEvent
	public void onItemUseTick(LivingEntityUseItemEvent.Tick event) {
		UseAction action = event.getItem().func_77975_n();
		if (action!=UseAction.BOW) {
			return;
		}
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData==null || !eData.get(MTSkill.archer)) {
			return;
		}
		int add = 2;
		event.setDuration(event.getDuration()-add);
	}
	
	/**
	 * Repeats the bow's own checks for charge, arrows and velocity. On the server it passes
	 * MTMathUtil.roundAverage(2.0) to func_222118_a on the bow, with a callback for the hand from
	 * func_184600_cs.
	 */
	@SubscribeEvent(priority=EventPriority.LOWEST)
	public void onArrowLoose(ArrowLooseEvent event) {
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if (eData==null || !eData.get(MTSkill.archer)) {
			return;
		}
		// Based on ItemBow#onPlayerStoppedUsing
		int charge = event.getCharge();
		if (charge<0) {
			return;
		}
		ItemStack bowStack = event.getBow();
		ItemStack arrow = player.func_213356_f(bowStack);
		boolean needNoArrow = player.field_71075_bZ.field_75098_d || EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bowStack)>0;
		if (arrow.func_190926_b() && !needNoArrow) {
			return;
		}
		float velocity = BowItem.func_185059_b(charge);
		if (velocity<0.1) {
			return;
		}
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		
		int damage = MTMathUtil.roundAverage(2 * 1.0);
		bowStack.func_222118_a(damage, player, e->e.func_213334_d(player.func_184600_cs()));
	}
	
	/**
	 * Knockback is cancelled when the attacker has assassin or the target has stable.
	 */
	@SubscribeEvent
	public void onLivingKnockBack(LivingKnockBackEvent event) {
		MTEDataSkill eDataTarget = EMTEDataID.SKILL.getData(event.getEntityLiving());
		MTEDataSkill eDataAttacker = EMTEDataID.SKILL.getData(event.getAttacker());
		if (eDataAttacker!=null && eDataAttacker.get(MTSkill.assassin)) {
			event.setCanceled(true);
		}
		if (eDataTarget!=null && eDataTarget.get(MTSkill.stable)) {
			event.setCanceled(true);
		}
	}
	
	@SubscribeEvent
	public void onLivingDamage(LivingDamageEvent event) {
		LivingEntity target = event.getEntityLiving();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(target);
		if (eData!=null && eData.get(MTSkill.vulnerableI)) {//To increase DPS
			// Maps field_70172_ad around 10: (t - 10) * v + 10, so 20 with a factor of 0.5 becomes
			// 15.
			target.field_70172_ad = (int)((target.field_70172_ad-10)*MTSkill.value_vulnerableI_1_1)+10;
		}
		if (event.getSource() instanceof EntityDamageSource) {
			Entity attacker = ((EntityDamageSource)event.getSource()).func_76346_g();
			LivingEntity hurtTarget = event.getEntityLiving();
			MTEDataSkill attackerData = EMTEDataID.SKILL.getData(attacker);
			
			if (attackerData!=null && attackerData.get(MTSkill.assassin)) {
				hurtTarget.field_70172_ad = 0;//Remove invincibility
			}
		}
	}
	
	/**
	 * For an alchemist thrower, drops a copy of the potion stack at the impact point, thrown back
	 * toward the thrower. Velocity is 0.1 of the offset, plus an upward term of the fourth root of
	 * the squared distance times 0.08. At 16 blocks horizontally this gives 1.6 sideways and 0.32
	 * up.
	 */
	@SubscribeEvent
	public void onThrowableImpact(ProjectileImpactEvent.Throwable event) {
		if (!(event.getThrowable() instanceof PotionEntity)) {
			return;
		}
		PotionEntity potion = (PotionEntity)event.getThrowable();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(potion.func_85052_h());
		if (eData==null || !eData.get(MTSkill.alchemist)) {
			return;
		}
		Vec3d pos = event.getRayTraceResult().func_216347_e();
		ItemStack stack = potion.func_184543_l();
		ItemEntity item = new ItemEntity(potion.field_70170_p, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, stack);
		double dx = eData.entity.func_226277_ct_()-pos.field_72450_a;
		double dy = eData.entity.func_226278_cu_()-pos.field_72448_b;
		double dz = eData.entity.func_226281_cx_()-pos.field_72449_c;
		item.func_213293_j(dx*0.1, dy*0.1+Math.sqrt(Math.sqrt(dx*dx+dy*dy+dz*dz))*0.08, dz*0.1);
		potion.field_70170_p.func_217376_c(item);
	}
	
}
