/*
 * Applies skill effects from each entity's MTEDataSkill to Forge events: break speed, healing,
 * experience and orb repair, eating time, air, crop growth, farmland trampling, breeding, item
 * gathering and a replacement food bar. Each handler looks up the data through EMTEDataID.SKILL
 * and acts only when the matching MTSkill flag is set. Several handlers return early on null data,
 * but onPlayerTick, onBabyEntitySpawn, onWorldTick and the overlay use it directly. The class
 * holds no instance state of its own: the player tick keeps a per-player air value in var_aquatic
 * and increments MTFoodStats.displayTicks. The overlay draws the food bar and then invokes a
 * reflected post method resolved once at class load.
 */
package elmetia.event.player.skill;

import com.google.common.collect.Lists;
import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import elmetia.data.edata.EMTEDataID;
import elmetia.data.edata.MTEDataSkill;
import elmetia.data.player.MTFoodStats;
import elmetia.data.player.MTSkill;
import elmetia.util.MTMathUtil;
import elmetia.util.MTUtil;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.GrassBlock;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SaplingBlock;
import net.minecraft.block.TallFlowerBlock;
import net.minecraft.block.TallGrassBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectUtils;
import net.minecraft.potion.Effects;
import net.minecraft.stats.Stats;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.gui.ForgeIngameGui;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;

public final class MTEventSkillPositive
{
	@SubscribeEvent
	public void onBreakSpeed(PlayerEvent.BreakSpeed event)
	{
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		if (eData == null)
		{
			return;
		}
		
		// Starts from the speed already set by earlier handlers, so these multipliers stack on top
		// of it.
		float speed = event.getNewSpeed();
		
		// Efficiency applies only when the inventory's value for the broken block state is above
		// 1.0. Both skills can apply at once, giving speed times both factors.
		if (eData.get(MTSkill.efficiency) && player.field_71071_by.func_184438_a(event.getState()) > 1.0F)
		{
			speed *= MTSkill.value_efficiency_1_1;
		}
		
		if (eData.get(MTSkill.aquatic) && player.func_208600_a(FluidTags.field_206959_a))
		{
			speed *= MTSkill.value_aquatic_2_1;
		}
		
		event.setNewSpeed(speed);
	}
	
	@SubscribeEvent
	public void onLivingHeal(LivingHealEvent event)
	{
		// Any living entity can trigger this, so the data can be null for entities without skill
		// data.
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		
		if (eData == null || !eData.get(MTSkill.healing))
		{
			return;
		}
		
		event.setAmount(event.getAmount() * MTSkill.value_healing_1_1);
	}
	
	/**
	 * Gathers every equipped, non-empty stack that passes func_77984_f and has level 0 of the
	 * enchantment checked here. It picks one with the player's random, so with three candidates
	 * each has a 1 in 3 chance. If there are none it returns the empty stack constant.
	 */
	private static ItemStack getStackForMending(PlayerEntity player)
	{
		List<ItemStack> list = Lists.newArrayList();
		
		for (EquipmentSlotType slot: EquipmentSlotType.values())
		{
			ItemStack stack = player.func_184582_a(slot);
			
			if (!stack.func_190926_b() && stack.func_77984_f() && EnchantmentHelper.func_77506_a(Enchantments.field_185296_A, stack) <= 0)
			{
				list.add(stack);
			}
		}
		
		return list.isEmpty() ? ItemStack.field_190927_a : list.get(player.func_70681_au().nextInt(list.size()));
	}
	
	@SubscribeEvent
	public void onPickupXp(PlayerXpEvent.PickupXp event)
	{
		PlayerEntity player = event.getPlayer();
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		if (eData == null)
		{
			return;
		}
		
		ExperienceOrbEntity orb = event.getOrb();
		
		if (eData.get(MTSkill.experience))
		{
			// Runs before the repair code, so repair works on the boosted value. The int cast
			// truncates: a factor of 1.5 on an orb of 7 gives 10, not 10.5.
			orb.field_70530_e = (int)(orb.func_70526_d() * MTSkill.value_experience_1_1);
		}
		
		/**
		 * A damaged item with the Mending enchantment is left to the default pickup.
		 * Otherwise the orb is picked up here and repairs a random equipped item without Mending.
		 */
		if (eData.get(MTSkill.mending))
		{
			// The lookup gives an entry for an equipped item with that enchantment, or null when
			// there is none.
			Map.Entry<EquipmentSlotType, ItemStack> entry = EnchantmentHelper.func_222189_b(Enchantments.field_185296_A, player);
			
			if (entry != null)
			{
				ItemStack stack = entry.getValue();
				
				if (!stack.func_190926_b() && stack.func_77951_h())
				{
					return;
				}
			}
			
			// Cancelling stops the default pickup. The following lines take its place and always
			// end with the orb removed.
			event.setCanceled(true);
			player.field_71090_bL = 2;
			player.func_71001_a(orb, 1);
			ItemStack stack = MTEventSkillPositive.getStackForMending(player);
			
			if (!stack.func_190926_b())
			{
				float ratio = stack.func_77973_b().getXpRepairRatio(stack);
				// Repair is capped by the orb value times the ratio and by the item's current
				// damage. For an orb of 10, ratio 2 and damage 5, repair is 5 and the orb loses
				// MTMathUtil.roundAverage(2.5).
				int repair = Math.min(MTMathUtil.roundAverage(orb.field_70530_e * ratio), stack.func_77952_i());
				orb.field_70530_e -= MTMathUtil.roundAverage(repair / ratio);
				stack.func_196085_b(stack.func_77952_i() - repair);
			}
			
			// Only the value left after repair goes to the player, and only when it is positive.
			if (orb.field_70530_e > 0)
			{
				player.func_195068_e(orb.field_70530_e);
			}
			
			orb.func_70106_y();
		}
	}
	
	@SubscribeEvent
	public void onItemUseTick(LivingEntityUseItemEvent.Tick event)
	{
		// Only eating and drinking uses are shortened; every other use action returns here.
		UseAction action = event.getItem().func_77975_n();
		
		if (action != UseAction.EAT && action != UseAction.DRINK)
		{
			return;
		}
		
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntityLiving());
		
		if (eData == null || !eData.get(MTSkill.fastEating))
		{
			return;
		}
		
		int add = 2;
		// Takes 2 off the remaining duration each tick, with a floor of 1. For example, 32 becomes
		// 30 and 2 becomes 1, not 0.
		event.setDuration(Math.max(event.getDuration() - add, 1));
	}
	
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		PlayerEntity player = event.player;
		// This data is not null-checked, unlike in the event handlers above.
		MTEDataSkill eData = EMTEDataID.SKILL.getData(player);
		
		if (event.phase == TickEvent.Phase.START)
		{
			// Requires the fluid tag, a block at eye height that is not Blocks.field_203203_C, and
			// all three player checks false.
			if
			(
				eData.get(MTSkill.aquatic) &&
				player.func_208600_a(FluidTags.field_206959_a) &&
				player.field_70170_p.func_180495_p(new BlockPos(player.func_226277_ct_(), player.func_226278_cu_() + player.func_70047_e(), player.func_226281_cx_())).func_177230_c() != Blocks.field_203203_C &&
				!player.func_70648_aU() &&
				!EffectUtils.func_205133_c(player) &&
				!player.field_71075_bZ.field_75102_a
			)
			{
				int air = player.func_70086_ai();

				// var_aquatic holds the air value recorded at the last change, so the adjustment
				// runs only on ticks where air differs from it.
				if (air != eData.var_aquatic.get())
				{
					// Below 300, air gains 1 on two of every three ticks, which offsets part of
					// each drop.
					if (air < 300 && player.field_70173_aa % 3 != 0)
					{
						player.func_70050_g(air + 1);
					}
					
					// Stores the air after the adjustment, so the next tick compares against the
					// adjusted value.
					eData.var_aquatic.set(player.func_70086_ai());
				}
			}
			
			if (player.field_70170_p.field_72995_K && player.func_71024_bL() instanceof MTFoodStats && eData.get(MTSkill.foodStats))
			{
				MTFoodStats stats = (MTFoodStats)player.func_71024_bL();
				// Counts once per START tick while the condition holds.
				stats.displayTicks++;
			}
		}
		
		// Farming growth runs only in the END phase, on the server side, with a ServerWorld.
		if (event.phase == TickEvent.Phase.END && event.side == LogicalSide.SERVER && player.field_70170_p instanceof ServerWorld)
		{
			if (!eData.get(MTSkill.farming))
			{
				return;
			}
			
			// Only one tick in four on average goes on to try a block.
			if (player.func_70681_au().nextInt(4) != 0)
			{
				return;
			}
			
			ServerWorld world = (ServerWorld)player.field_70170_p;
			// Offsets span -2..2 horizontally and -1..1 vertically, so one block is picked from a
			// 5x3x5 box around the player.
			int dx = player.func_70681_au().nextInt(5) - 2;
			int dy = player.func_70681_au().nextInt(3) - 1;
			int dz = player.func_70681_au().nextInt(5) - 2;
			BlockPos pos = player.func_180425_c().func_177982_a(dx, dy, dz);
			BlockState state = world.func_180495_p(pos);
			Block block = state.func_177230_c();
			
			// Also needs the player flag field_70122_E.
			if (!player.field_70122_E || !(block instanceof IGrowable))
			{
				return;
			}
			
			// The block's own func_176473_a check must pass, with false as its last argument.
			if (!((IGrowable)block).func_176473_a(world, pos, state, false))
			{
				return;
			}
			
			Class<?>[] excluded = { GrassBlock.class, SaplingBlock.class, TallFlowerBlock.class, TallGrassBlock.class };
			
			// Matches exact classes only, so subclasses of these blocks are not excluded.
			if (Arrays.asList(excluded).contains(block.getClass()))
			{
				return;
			}
			
			((IGrowable)block).func_225535_a_(world, world.field_73012_v, pos, state);
		}
	}
	
	@SubscribeEvent
	public void onFarmlandTrample(BlockEvent.FarmlandTrampleEvent event)
	{
		MTEDataSkill eData = EMTEDataID.SKILL.getData(event.getEntity());
		
		if (eData == null || !eData.get(MTSkill.farming))
		{
			return;
		}
		
		event.setCanceled(true);
	}
	
	/**
	 * Runs at LOWEST priority. It neither cancels the event nor touches its child; it spawns a
	 * separate extra child of its own.
	 */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onBabyEntitySpawn(BabyEntitySpawnEvent event)
	{
		if (!(event.getParentA() instanceof AnimalEntity) || !(event.getParentB() instanceof AnimalEntity))
		{
			return;
		}
		
		AnimalEntity animal = (AnimalEntity)event.getParentA();
		AnimalEntity otherAnimal = (AnimalEntity)event.getParentB();
		ServerPlayerEntity playerA = animal.func_191993_do();
		ServerPlayerEntity playerB = otherAnimal.func_191993_do();
		
		// Both parents must return a player from func_191993_do, and both players need the
		// breeding skill.
		if (playerA == null || playerB == null)
		{
			return;
		}
		
		MTEDataSkill eDataA = EMTEDataID.SKILL.getData(playerA);
		MTEDataSkill eDataB = EMTEDataID.SKILL.getData(playerB);
		
		if (!eDataA.get(MTSkill.breeding) || !eDataB.get(MTSkill.breeding))
		{
			return;
		}
		
		AgeableEntity child = animal.func_90011_a(otherAnimal);
		
		if (child == null)
		{
			return;
		}
		
		World world = animal.field_70170_p;
		playerA.func_195066_a(Stats.field_151186_x);
		CriteriaTriggers.field_192134_n.func_192168_a(playerA, animal, otherAnimal, child);
		child.func_70873_a(-24000);
		// Faces the extra child 180 degrees from the event's child.
		child.func_70012_b(animal.func_226277_ct_(), animal.func_226278_cu_(), animal.func_226281_cx_(), event.getChild().field_70177_z + 180F, 0.0F);
		world.func_217376_c(child);
		
		if (world.func_82736_K().func_223586_b(GameRules.field_223602_e))
		{
			// The orb value is 1 to 7.
			world.func_217376_c(new ExperienceOrbEntity(world, animal.func_226277_ct_(), animal.func_226278_cu_(), animal.func_226281_cx_(), animal.func_70681_au().nextInt(7) + 1));
		}
	}
	
	@SubscribeEvent
	public void onWorldTick(TickEvent.WorldTickEvent event)
	{
        // Runs once per world tick, in the START phase only.
        if (event.phase != TickEvent.Phase.START)
        {
        	return;
        }
        
        // The radius is used twice: first for a cube query, then for a squared-distance sphere
        // filter.
        double radius = MTSkill.value_gathering_1_1;
        List<PlayerEntity> players = new ArrayList<>();
        List<ItemEntity> items = new ArrayList<>();
        
        for (PlayerEntity player: event.world.func_217369_A())
        {
        	if (!EMTEDataID.SKILL.getData(player).get(MTSkill.gathering))
        	{
        		continue;
        	}
        	
        	players.add(player);
        	AxisAlignedBB area = new AxisAlignedBB(player.func_226277_ct_() - radius, player.func_226278_cu_() - radius, player.func_226281_cx_() - radius, player.func_226277_ct_() + radius, player.func_226278_cu_() + radius, player.func_226281_cx_() + radius);
        	
        	for (ItemEntity item: event.world.func_217357_a(ItemEntity.class, area))
        	{
        		// The contains check drops items already found through another player whose box
        		// overlaps. It is a linear list search, so cost grows with item count times list
        		// size.
        		if (!items.contains(item) && item.func_70089_S() && player.func_70068_e(item) <= radius * radius)
        		{
        			items.add(item);
        		}
        	}
        }
        
        // Each item goes to the nearest gathering player. On equal distances the earlier player in
        // the list wins, because the comparison is strict.
        for (ItemEntity item: items)
        {
        	PlayerEntity player = null;
        	double distSq = Double.MAX_VALUE;
        	
        	for (PlayerEntity p: players)
        	{
        		double dSq = p.func_70068_e(item);
        		
        		if (distSq > dSq)
        		{
        			distSq = dSq;
        			player = p;
        		}
        	}
        	
        	if (player != null)
        	{
            	item.func_70100_b_(player);
        	}
        }
	}
	
	/**
	 * Null on the server. Otherwise the method is looked up once and reused on every frame.
	 */
	private static final Method method_post = MTUtil.isServer() ? null : MTUtil.getMethod(ForgeIngameGui.class, "post", RenderGameOverlayEvent.ElementType.class);
	
	@OnlyIn(value = Dist.CLIENT)
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public void onPreRenderGameOverlay(RenderGameOverlayEvent.Pre event)
	{
		if (event.getType() != RenderGameOverlayEvent.ElementType.FOOD)
		{
			return;
		}
		
		Minecraft mc = Minecraft.func_71410_x();
		PlayerEntity player = (PlayerEntity)mc.func_175606_aa();
		
		if (!(player.func_71024_bL() instanceof MTFoodStats))
		{
			return;
		}
		
		// Cancels the default food bar so only this drawing shows. post is invoked at the end
		// instead.
		event.setCanceled(true);
		mc.func_213239_aq().func_76320_a("food");   // Food bar profiler section
		ForgeIngameGui gui = (ForgeIngameGui)mc.field_71456_v;
		int width = mc.func_228018_at_().func_198107_o();
		int height = mc.func_228018_at_().func_198087_p();
		int ticks = gui.func_73834_c();
		// The bar's right edge sits 91 pixels right of centre. Adding 10 to right_height reserves
		// this row, so later right-side elements stack above it.
		int right = width / 2 + 91;
		int top = height - ForgeIngameGui.right_height;
		ForgeIngameGui.right_height += 10;
		MTFoodStats stats = (MTFoodStats)mc.field_71439_g.func_71024_bL();  // Get the player FoodStats as MTFoodStats
		int foodLevel = stats.func_75116_a();
		float foodSaturationLevel = stats.func_75115_e();
		RenderSystem.enableBlend();
		
		// Hunger bar rendering loop.
		for (int i = 0; i < 10; i++)
		{
			// idx runs 1, 3, ..., 19, and each icon covers two points. Below foodLevel an icon is
			// full; equal to it, half. With food 7, icons 0-2 are full, icon 3 is half and the
			// rest show only the background.
			int idx = i * 2 + 1;
			// Icons run leftward in 8-pixel steps from right - 9.
			int x = right - i * 8 - 9;
			int y = top;
			int icon = 16;
			byte background = 0;
			
			// With this effect, icon offsets shift by 36 and the background moves to 16 + 13 * 9.
			if (mc.field_71439_g.func_70644_a(Effects.field_76438_s))
			{
				icon += 36;
				background = 13;
			}
			
			// Icons jitter by one pixel only when saturation is 0 or less and ticks is divisible
			// by foodLevel * 3 + 1. At food 0 that is every frame.
			if (foodSaturationLevel <= 0.0F && ticks % (foodLevel * 3 + 1) == 0)
			{
				y = top + (player.func_70681_au().nextInt(3) - 1);
			}
			
			gui.blit(x, y, 16 + background * 9, 27, 9, 9);  // Draw hunger bar background
			
			if (idx < foodLevel)
			{
				gui.blit(x, y, icon + 36, 27, 9, 9);
			}
			else if (idx == foodLevel)
			{
				gui.blit(x, y, icon + 45, 27, 9, 9);
			}
		}
		
		if (EMTEDataID.SKILL.getData(player).get(MTSkill.foodStats))
		{
			// Hunger saturation bar rendering loop.
			int n = (int)(foodSaturationLevel + 0.5);
			// COPY_INVERTED draws the saturation icons with inverted colours over the hunger
			// icons.
			RenderSystem.enableColorLogicOp();
			RenderSystem.logicOp(GlStateManager.LogicOp.COPY_INVERTED);
			
			for (int i = 0; i < 10; i++)
			{
				int idx = i * 2 + 1;
				int x = right - i * 8 - 9;
				int y = top;
				int icon = 16;
				if (mc.field_71439_g.func_70644_a(Effects.field_76438_s))
				{
					icon += 36;
				}
				
				if (idx < n)
				{
					gui.blit(x, y, icon + 36, 27, 9, 9);
				}
				else if (idx == n)
				{
					gui.blit(x, y, icon + 45, 27, 9, 9);
				}
				else
				{
					// Stops once past the rounded saturation, so icons beyond it stay as drawn by
					// the hunger loop.
					break;
				}
			}

			RenderSystem.disableColorLogicOp();
			// Hunger exhaustion overlay rendering.
			float exhaustionRate = Math.min(1.0F, stats.getDisplayExhaustionLevel() / 4.0F);
			// The rate is capped at 1, so the box is at most 81 pixels wide. An exhaustion of 2
			// gives 0.5 and l = right - 40.
			int l = (int)(right - exhaustionRate * 81.0F + 0.5F);
			int t = top;
			int r = right;
			int b = top + 9;
			if (l <= r)
			{
				AbstractGui.fill(l, t, r, b, 0x40FFFFFF);
				// These four fills draw a one-pixel dark border around the translucent exhaustion
				// box.
				AbstractGui.fill(l - 1, t - 1, r + 1, t, 0x80000000);
				AbstractGui.fill(l - 1, b, r + 1, b + 1, 0x80000000);
				AbstractGui.fill(l - 1, t, l, b, 0x80000000);
				AbstractGui.fill(r, t, r + 1, b, 0x80000000);
				AbstractGui.fill(0, 0, 0, 0, 0xFFFFFFFF);
			}
		}
		RenderSystem.disableBlend();
		// Closes the profiler section opened above, so the profiler's sections stay balanced.
		mc.func_213239_aq().func_76319_b();  // Food bar profiler section end
		// Calls the reflected post so the post stage for FOOD still runs, as it would for the
		// default bar.
		MTUtil.Invoke(gui, method_post, RenderGameOverlayEvent.ElementType.FOOD);
	}
}
