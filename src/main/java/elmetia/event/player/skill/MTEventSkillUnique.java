/*
 * Forge event handlers that apply per-skill effects. Each handler looks up the entity's
 * MTEDataSkill through EMTEDataID.SKILL.getData, checks one skill flag, and returns early when the
 * flag is off. The handlers cover drops, mob targeting on world ticks, item pickups, potion
 * application, per-player ticks, experience drops with a custom explosion, dimension travel, block
 * breaking and client-side player rendering. Pickup and potion events each have a HIGHEST and a
 * LOWEST handler, which fixes the order of the two skill checks. The flower lists built in the
 * static block feed the gardener branch, and var_link on the skill data stops the link relay from
 * recursing.
 */
package elmetia.event.player.skill;

import com.mojang.blaze3d.matrix.MatrixStack;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTSkill;
import elmetia.util.MTEntityUtil;
import elmetia.util.MTMathUtil;
import elmetia.util.MTUtil;
import elmetia.util.noise.MTPerlinNoise1D;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoublePlantBlock;
import net.minecraft.block.FlowerBlock;
import net.minecraft.block.OreBlock;
import net.minecraft.block.TallFlowerBlock;
import net.minecraft.block.WitherRoseBlock;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityPredicate;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.passive.WaterMobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.crafting.FurnaceRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.network.play.server.SExplosionPacket;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.util.Direction;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.hooks.BasicEventHooks;

public final class MTEventSkillUnique {
	
	/**
	 * Filled once by the static initializer below and only read afterwards. The gardener branch
	 * calls nextInt(size()) on both lists, so each must hold at least one block.
	 */
	private static final List<Block> FLOWERS = new ArrayList<>();
	private static final List<Block> TALLFLOWERS = new ArrayList<>();
	
	static {
		// Reflects over the fields of Blocks and reads each one with get(null), which only works
		// for static fields. A field that throws is printed and skipped, so the lists may come out
		// shorter but never stop class loading.
		List<Field> fields_Blocks = Arrays.asList(Blocks.class.getDeclaredFields());
		for (Field field : fields_Blocks) {
			if (!Block.class.isAssignableFrom(field.getType())) continue;
			try {
				Block block = (Block)field.get(null);
				// The WitherRoseBlock exclusion is needed because the instanceof test treats it as
				// a FlowerBlock, and it would otherwise be planted.
				if (block instanceof FlowerBlock && !(block instanceof WitherRoseBlock)) FLOWERS.add(block);
				if (block instanceof TallFlowerBlock) TALLFLOWERS.add(block);
			} catch (IllegalArgumentException|IllegalAccessException e) {e.printStackTrace();}
		}
	}
	
	@SubscribeEvent
	public void onLivingDrops(LivingDropsEvent event) {
		// Player deaths keep their normal drops; only non-player victims are affected.
		if (event.getEntityLiving() instanceof PlayerEntity) return;
		// Applies only when the damage source is an EntityDamageSource whose func_76346_g() is a
		// player. An alchemist killer cancels the whole event, so the victim drops nothing at all.
		if (event.getSource() instanceof EntityDamageSource &&
				((EntityDamageSource)event.getSource()).func_76346_g() instanceof PlayerEntity) {
			MTEDataSkill eData = EMTEDataID.SKILL.getData(((EntityDamageSource)event.getSource()).func_76346_g());
			if (eData != null && eData.get(MTSkill.alchemist)){
				event.setCanceled(true);
				return;
			}
			return;
		}
	}
	
	/**
	 * Two generators with different parameters, one per axis, so the starving wobble in
	 * onPreRenderPlayer sways X and Z independently.
	 */
	private static final MTPerlinNoise1D noiseX = new MTPerlinNoise1D(2, 829, 1013);
	private static final MTPerlinNoise1D noiseZ = new MTPerlinNoise1D(2, 673, 983);
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event){
		if (event.phase == TickEvent.Phase.START && event.side.isServer()) {
			if (event.world.func_201674_k().nextInt(4) != 0) return;
			List<PlayerEntity> players = new ArrayList<>();
			// Only mobs whose func_70638_az() is non-null are gathered.
			Predicate<MobEntity> filter = new Predicate<MobEntity>() {
				@Override
				public boolean test(MobEntity t) {return t.func_70638_az() != null;}
			};
			// Squared distance, i.e. 10 blocks. A mob found inside a decoy's box is still skipped
			// if its nearest decoy player is farther than this.
			final double rangeSq = 100d;
			List<MobEntity> mobs = new ArrayList<>();
			for (PlayerEntity player : event.world.func_217369_A()){
				if (!player.func_70089_S()) continue;
				MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
				if (!eData.get(MTSkill.decoy)) continue;
				players.add(player);
				AxisAlignedBB aabb = player.func_174813_aQ().func_186662_g(MTSkill.value_decoy_1_1);
				for (MobEntity mob : player.field_70170_p.func_175647_a(MobEntity.class, aabb, filter)){
					// The contains check keeps a mob that sits near several decoy players from
					// being processed twice.
					if (!mobs.contains(mob)) mobs.add(mob);
				}
			}
			for (MobEntity mob : mobs){
				if (mob.func_70681_au().nextInt(4) != 0) continue;
				PlayerEntity target = null;
				// Any real distance is below Float.MAX_VALUE, so the first player always becomes
				// the candidate. On a tie the earlier player in the list keeps it, because the
				// comparison is strict.
				double minDistSq = Float.MAX_VALUE;
				for (PlayerEntity player : players){
					double distSq = mob.func_70068_e(player);
					if (minDistSq > distSq){
						target = player;
						minDistSq = distSq;
					}
				}
				// Retargets only when the nearest decoy is within range, the mob's func_70638_az()
				// is not already that player, and func_221015_a passes. AnimalEntity and
				// WaterMobEntity mobs are redirected only when the target also has the hated
				// skill.
				if (target != null && !(minDistSq > rangeSq) &&
						mob.func_70638_az() != target &&
						EntityPredicate.field_221016_a.func_221015_a(mob, target) &&
						!((mob instanceof AnimalEntity || mob instanceof WaterMobEntity) && !EMTEDataID.SKILL.getData(target).get(MTSkill.hated)))
					mob.func_70624_b(target);
			}
			return;
		}
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityItemPickupHIGHEST(EntityItemPickupEvent event) {
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		// HIGHEST priority, so this runs before the smelter handler. Forge does not deliver
		// cancelled events to handlers that do not ask for them, so a blocked pickup is never
		// smelted.
		if (eData != null && eData.get(MTSkill.indifferent)) {
			// An indifferent player picks up items only while both field_70122_E and
			// func_225608_bj_() are true.
			if (!player.field_70122_E || !player.func_225608_bj_()) event.setCanceled(true);
			return;
		}
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onPotionApplicableHIGHEST(PotionEvent.PotionApplicableEvent event) {
		if (event.getEntityLiving().field_70170_p.field_72995_K) return;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData != null && eData.get(MTSkill.link)) {
			PlayerEntity player = (PlayerEntity)eData.entity;
			// var_link is set only while this player's effect is being relayed. If applying to the
			// next player fires this event again, the relay passes around the ring and stops at
			// the first player whose flag is still set. With players A, B and C: A gives to B, B
			// gives to C, and C's copy to A is ignored.
			if (eData.var_link) return;
			// Keeps linked players on the same func_96124_cp() (compared by reference) and sorts
			// them by func_110124_au(), so every player agrees on the same ring order.
			List<ServerPlayerEntity> players = MTEntityUtil.getPlayerList().stream()
				.filter((p) -> EMTEDataID.SKILL.getData(p).get(MTSkill.link))
				.filter((p) -> player.func_96124_cp() == p.func_96124_cp())
				.sorted((p1, p2) -> p1.func_110124_au().compareTo(p2.func_110124_au()))
				.collect(Collectors.toList());
			int n = players.size();
			if (n == 1) return;
			int i = players.indexOf(eData.entity);
			// The modulo wraps the last player to the first; for example, with n = 3 and i = 2 the
			// effect goes to index 0.
			ServerPlayerEntity next = players.get((i + 1) % n);
			eData.var_link = true;
			// A new EffectInstance is built from the event's effect, so the receiver holds its own
			// instance.
			next.func_195064_c(new EffectInstance(event.getPotionEffect()));
			eData.var_link = false;
			return;
		}
	}
	
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPotionApplicableLOWEST(PotionEvent.PotionApplicableEvent event) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		if (eData != null && eData.get(MTSkill.static_)) {
			// LOWEST priority, so this DENY is applied after every other handler has had its say.
			if (eData.isStaticEffective(event.getPotionEffect().func_188419_a())) event.setResult(Event.Result.DENY);
			return;
		}
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event){
		PlayerEntity player = event.player;
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		if (event.phase == TickEvent.Phase.START && eData.get(MTSkill.casual)) {
			// var_casual holds the armor count whose modifier is currently applied. The old
			// modifier is removed before the new one is added, so only one is ever present.
			// modifier_casual must have an entry for every count that getCountArmor can return.
			int nBefore = eData.var_casual.get();
			int nAfter = eData.getCountArmor();
			if (nBefore != nAfter) {
				MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_casual[nBefore], false);
				MTEntityUtil.modifyAttribute(player, SharedMonsterAttributes.field_111263_d, MTSkill.modifier_casual[nAfter], true);
				eData.var_casual.set(nAfter);
			}
		}
		
		if (event.phase == TickEvent.Phase.END) {
			
			// A mask of 3 runs on every fourth tick, and server side only.
			if (!player.field_70170_p.field_72995_K && (player.field_70173_aa & 3) == 0 && eData.get(MTSkill.gardener)) {
				Random rand = player.func_70681_au();
				World world = player.field_70170_p;
				BlockPos pos = player.func_180425_c();
				BlockState stateOld = world.func_180495_p(pos);
				// A 1-in-24 roll picks a tall flower; the other 23 in 24 tries pick a single
				// flower.
				Block blockNew = rand.nextInt(24) != 0 ?
						FLOWERS.get(rand.nextInt(FLOWERS.size())) :
						TALLFLOWERS.get(rand.nextInt(TALLFLOWERS.size()));
				BlockState stateNew = blockNew.func_176223_P();
				BlockState stateGround = world.func_180495_p(pos.func_177977_b());
				Block blockGround = stateGround.func_177230_c();
				// A placement context aimed UP at the player's own position lets func_196953_a
				// decide whether the current block there may be replaced.
				BlockItemUseContext context = new BlockItemUseContext(new ItemUseContext(player, Hand.MAIN_HAND,
						new BlockRayTraceResult(new Vec3d(0.5d, 0d, 0.5d), Direction.UP, pos, false)));
				if (player.field_70122_E && !world.func_201671_F(pos) && stateOld.func_196953_a(context) &&
						blockGround.canSustainPlant(stateGround, world, pos, Direction.UP, (IPlantable)blockNew)) {
					// Double plants go through func_196390_a so that both halves are placed; every
					// other flower is set as a single state.
					if (blockNew instanceof DoublePlantBlock)
						((DoublePlantBlock)blockNew).func_196390_a(world, pos, 11);
					else
						world.func_180501_a(pos, stateNew, 11);
				}
			}
			
			// A mask of 15 runs every 16th tick. Each effect lasts 37 ticks, longer than the
			// 16-tick gap, so it stays on without a break.
			if (!player.field_70170_p.field_72995_K && (player.field_70173_aa & 15) == 0 && eData.get(MTSkill.charisma)) {
				player.func_195064_c(new EffectInstance(Effects.field_188423_x, 37, 0, true, false));
			}
			
		}
	}
	
	/**
	 * Exists only so that onDetonate can recognise this explosion with instanceof; its last two
	 * constructor arguments are fixed.
	 */
	private static final class MTExplosionSkillDetonation extends Explosion {
		public MTExplosionSkillDetonation(World worldIn, Entity entityIn, double x, double y, double z, float size) {
			super(worldIn, entityIn, x, y, z, size, false, Mode.BREAK);
		}
	}
	
	@SubscribeEvent
	public void onLivingExperienceDrop(LivingExperienceDropEvent event) {
		// The entity dropping experience is the dying one, so a player with the detonation skill
		// explodes at their own position with strength 5 on the server. The cast assumes only
		// players hold this skill.
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
		if (eData != null && eData.get(MTSkill.detonation) && !eData.entity.field_70170_p.field_72995_K) {
			PlayerEntity player = (PlayerEntity)eData.entity;
			ServerWorld world = (ServerWorld)player.field_70170_p;
			double x = player.func_226277_ct_();
			double y = player.func_226278_cu_();
			double z = player.func_226281_cx_();
			float strength = 5f;
			MTExplosionSkillDetonation explosion = new MTExplosionSkillDetonation(world, player, x, y, z, strength);
			// onExplosionStart returns true when the explosion was cancelled. Otherwise the
			// explosion steps run here and a packet goes to every player in the world closer than
			// 64 blocks (4096 squared).
			if (!ForgeEventFactory.onExplosionStart(world, explosion)) {
				explosion.func_77278_a();
				explosion.func_77279_a(false);
				explosion.func_180342_d();
				for (ServerPlayerEntity receiver : world.func_217369_A()) {
					if (receiver.func_70092_e(x, y, z) < 4096d)
						receiver.field_71135_a.func_147359_a(new SExplosionPacket(x, y, z, strength,
								explosion.func_180343_e(), explosion.func_77277_b().get(receiver)));
				}
			}
		}
		// Runs whether or not the detonation branch ran. An alchemist or miner killer cancels the
		// experience drop.
		eData = EMTEDataID.SKILL.getData(event.getAttackingPlayer());
		if (eData != null && (eData.get(MTSkill.alchemist) || eData.get(MTSkill.miner)))
			event.setCanceled(true);
	}
	
	@SubscribeEvent
	public void onDetonate(ExplosionEvent.Detonate event) {
		Explosion explosion = event.getExplosion();
		if (!(explosion instanceof MTExplosionSkillDetonation)) return;
		List<Entity> entityList = event.getAffectedEntities();
		// Removing item entities from the affected list leaves dropped items, including the
		// player's own death drops, untouched by this blast.
		entityList.removeIf((e) -> e instanceof ItemEntity);
	}
	
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onTravel(EntityTravelToDimensionEvent event) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
		if (eData != null && eData.get(MTSkill.mole)) {
			PlayerEntity player = (PlayerEntity)eData.entity;
			// Going from field_223227_a_ to field_223228_b_ divides X and Z by value_mole_1_1, and
			// the reverse multiplies. The two scalings undo each other, and Y is kept as is.
			if (player.field_71093_bK == DimensionType.field_223227_a_ && event.getDimension() == DimensionType.field_223228_b_) {
				player.func_70107_b(player.func_226277_ct_() / MTSkill.value_mole_1_1, player.func_226278_cu_(), player.func_226281_cx_() / MTSkill.value_mole_1_1);
			}
			if (player.field_71093_bK == DimensionType.field_223228_b_ && event.getDimension() == DimensionType.field_223227_a_) {
				player.func_70107_b(player.func_226277_ct_() * MTSkill.value_mole_1_1, player.func_226278_cu_(), player.func_226281_cx_() * MTSkill.value_mole_1_1);
			}
			return;
		}
	}
	
	@SubscribeEvent
	public void onBlockBreak(BlockEvent.BreakEvent event) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getPlayer());
		if (eData != null && eData.get(MTSkill.miner)) {
			Material material = event.getState().func_185904_a();
			// Only blocks made of these four materials grant experience.
			List<Material> materials = Arrays.asList(
					Material.field_151577_b,
					Material.field_151578_c,
					Material.field_151576_e,
					Material.field_151595_p);
			if (materials.contains(material)) {
				int exp = 1;
				Random rand = eData.entity.field_70170_p.field_73012_v;
				// A 1-in-300 roll adds 200 to 299, so the target is either 1 or 201 to 300. The
				// drop is only ever raised, never lowered.
				if (rand.nextInt(300) == 0) exp += 200 + rand.nextInt(100);
				if (event.getExpToDrop() < exp) event.setExpToDrop(exp);
			}
			return;
		}
	}
	
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onEntityItemPickupLOWEST(EntityItemPickupEvent event) {
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		if (eData != null && eData.get(MTSkill.smelter)) {
			ItemEntity entity = event.getItem();
			ItemStack ingredient = entity.func_92059_d();
			Item item = ingredient.func_77973_b();
			// The original count is captured before the stack is modified further down.
			final int numAll = ingredient.func_190916_E();
			FurnaceRecipe recipe = null;
			// Takes the first smelting recipe with exactly one ingredient that accepts this stack.
			for (FurnaceRecipe r : entity.field_70170_p.func_199532_z().func_215370_b(IRecipeType.field_222150_b,
					new Inventory(ingredient), player.field_70170_p)) {
				NonNullList<Ingredient> ingredients = r.func_192400_c();
				if (ingredients.size() == 1 && ingredients.get(0).test(ingredient)) {
					recipe = r;
					break;
				}
			}
			if (recipe == null) return;
			ItemStack result = recipe.func_77571_b().func_77946_l();
			// Continues only when the result's func_219971_r() is true, or the picked-up item
			// places an OreBlock.
			if (!result.func_77973_b().func_219971_r() &&
					!(item instanceof BlockItem && ((BlockItem)item).func_179223_d() instanceof OreBlock))
				return;
			// e is the experience cost per item. In creative-style mode (field_75102_a) every item
			// is smelted for free. Otherwise items are smelted while experience lasts; for
			// example, with e = 0.7 and 2.0 experience, two are smelted (2.0, then 1.3, then 0.6).
			float e = recipe.func_222138_b() * MTSkill.value_smelter_2_1;
			int numSmelted;
			if (player.field_71075_bZ.field_75102_a) {
				numSmelted = numAll;
			} else {
				numSmelted = 0;
				float playerExp = player.field_71067_cb;
				while (numSmelted < numAll && playerExp >= e) {++numSmelted; playerExp -= e;}
				if (numSmelted == 0) return;
			}
			result.func_190920_e(numSmelted);
			// Reads the private "age" field through MTUtil.getValue. func_70441_a is called only
			// if the earlier tests pass, and it lowers result's count by the amount that fit. If
			// it is skipped, result keeps numSmelted and numPicked comes out 0.
			boolean picked = !entity.func_174874_s() &&
					(entity.func_200215_l() == null ||
					entity.lifespan - (Integer)MTUtil.getValue(ItemEntity.class, entity, "age") <= 200 ||
					entity.func_200215_l().equals(player.func_110124_au())) &&
					(numAll <=0 || player.field_71071_by.func_70441_a(result));
			int numPicked = numSmelted - result.func_190916_E();
			// Only the picked count leaves the ground stack, so unsmelted or unfitting items stay
			// on the ground.
			ingredient.func_190920_e(numAll - numPicked);
			if (picked) {
				ItemStack copy = result.func_77946_l();
				copy.func_190920_e(numPicked);
				BasicEventHooks.firePlayerItemPickupEvent(player, entity, copy);
				// The entity is removed and the event cancelled only once the whole stack is used
				// up; otherwise the event goes on with the reduced stack.
				if (ingredient.func_190926_b()) {
					player.func_71001_a(entity, numAll);
					entity.func_70106_y();
					event.setCanceled(true);
				}
				player.func_71064_a(Stats.field_199089_f.func_199076_b(result.func_77973_b()), numSmelted);
			}
			// Only picked items are charged, rounded up; for example, e = 0.7 and numPicked = 2
			// gives 1.4, so 2 is removed.
			if (!player.field_71075_bZ.field_75102_a) player.func_195068_e(-MTMathUtil.roundUp(e * numPicked));
			return;
		}
	}
	
	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public void onPreRenderPlayer(RenderLivingEvent.Pre<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> event) {
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
		if (eData == null) return;
		PlayerEntity player = (PlayerEntity)eData.entity;
		
		if (eData.get(MTSkill.morphing)) {
			MatrixStack mat = event.getMatrixStack();
			mat.func_227861_a_(0f, 0f, 0f);
			// hunger is the sum of two food stats. Between 12 and 28 the scale stays 1. Above 28
			// it grows by 0.05 per point, so 40 gives 1.6. Below 12 it is 0.4 plus 0.05 per point,
			// so 6 gives 0.7 and 0 gives 0.4, which keeps the curve continuous at 12.
			float hunger = player.func_71024_bL().func_75116_a() + player.func_71024_bL().func_75115_e();
			float b = 12f, d = 0.6f;
			float scale = 1f;
			if (28f < hunger) scale = 1f + d * (hunger - 28f) / b;
			else if (hunger < b) scale = (1f - d) + d * hunger / b;
			mat.func_227862_a_(scale, 1.0f, scale);
			if (hunger == 0) {
				// Partial ticks keep the sway smooth between frames, and adding the entity id
				// offsets each player's phase. Each axis shifts by (noise − 0.5) × 0.75.
				float tick = player.field_70173_aa + Minecraft.func_71410_x().func_184121_ak();
				tick += player.func_145782_y();
				float vx = (noiseX.perlinNoise(tick * 8f) - 0.5f) * 0.75f;
				float vz = (noiseZ.perlinNoise(tick * 8f) - 0.5f) * 0.75f;
				mat.func_227861_a_(vx, 0f, vz);
			}
		}
	}
	
}
