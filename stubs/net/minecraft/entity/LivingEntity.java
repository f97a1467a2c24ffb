// Stand-in for Minecraft's net.minecraft.entity.LivingEntity (not the real class).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.EffectUtils;
import net.minecraft.potion.Effects;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.PotionEvent;
import net.minecraftforge.eventbus.api.Event;

/**
 * Keeps health clamped to the max-health attribute, plus maps of active effects and equipment;
 * each tick handles air, effects and item use, then runs death or the AI step.
 */
public abstract class LivingEntity extends Entity {
    public static final IAttribute SWIM_SPEED = new RangedAttribute(null, "forge.swimSpeed", 1.0, 0.0, 1024.0).func_111112_a(true);
    public static final IAttribute NAMETAG_DISTANCE = new RangedAttribute(null, "forge.nameTagDistance", 64.0, 0.0, Float.MAX_VALUE).func_111112_a(true);

    private AbstractAttributeMap field_110155_d;
    private final Map<Effect, EffectInstance> field_70713_bf = new LinkedHashMap<>();
    private final Map<EquipmentSlotType, ItemStack> equipment = new EnumMap<>(EquipmentSlotType.class);
    private float health;
    protected float field_110153_bc;
    public int field_70725_aQ;
    protected boolean field_70729_aU;
    protected PlayerEntity field_70717_bb;
    protected int field_70718_bc;
    private Entity field_110150_bn;
    protected ItemStack field_184627_bm = ItemStack.field_190927_a;
    protected int field_184628_bn;
    private Hand activeHand;
    protected int field_184617_aD;
    protected HandSide primaryHand = HandSide.RIGHT;

    protected LivingEntity(World world) {
        super(world);
        func_110147_ax();
        func_70606_j(func_110138_aP());
    }

    protected void func_110147_ax() {
        AbstractAttributeMap map = func_110140_aT();
        map.func_111150_b(SharedMonsterAttributes.field_111267_a);
        map.func_111150_b(SharedMonsterAttributes.field_111266_c);
        map.func_111150_b(SharedMonsterAttributes.field_111263_d);
        map.func_111150_b(SharedMonsterAttributes.field_188791_g);
        map.func_111150_b(SharedMonsterAttributes.field_189429_h);
        map.func_111150_b(SWIM_SPEED);
        map.func_111150_b(NAMETAG_DISTANCE);
    }

    public AbstractAttributeMap func_110140_aT() {
        if (field_110155_d == null) field_110155_d = new AbstractAttributeMap();
        return field_110155_d;
    }

    public IAttributeInstance func_110148_a(IAttribute attribute) { return func_110140_aT().func_111151_a(attribute); }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float health) { this.health = MathHelper.func_76131_a(health, 0.0F, func_110138_aP()); }

    public float func_110138_aP() { return (float) func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e(); }

    @Override
    public boolean func_70089_S() { return !field_70128_L && health > 0.0F; }

    @Override
    public boolean func_70067_L() { return func_70089_S(); }

    public CreatureAttribute func_70668_bt() { return CreatureAttribute.field_223222_a_; }

    @Override
    public void func_70071_h_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this))) return;
        super.func_70071_h_();
        if (field_70172_ad > 0) --field_70172_ad;
        if (field_70718_bc > 0) --field_70718_bc;
        else field_70717_bb = null;
        ++field_184617_aD;
        if (health > func_110138_aP()) health = func_110138_aP();
        if (!field_70170_p.field_72995_K && func_70089_S()) {
            boolean immune = this instanceof PlayerEntity && ((PlayerEntity) this).field_71075_bZ.field_75102_a;
            if (func_208600_a(FluidTags.field_206959_a) && !func_70648_aU() && !EffectUtils.func_205133_c(this) && !immune) {
                func_70050_g(func_70086_ai() - 1);
                if (func_70086_ai() == -20) {
                    func_70050_g(0);
                    func_70097_a(DamageSource.field_76369_e, 2.0F);
                }
            } else if (func_70086_ai() < func_205010_bg()) {
                func_70050_g(Math.min(func_70086_ai() + 4, func_205010_bg()));
            }
        }
        func_70679_bo();
        func_184608_ct();
        if (health <= 0.0F) {
            func_70609_aI();
        } else if (!field_70170_p.field_72995_K) {
            func_70626_be();
        }
    }

    protected void func_70626_be() {
    }

    // damage, healing, death
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // No LivingAttackEvent is posted first, and no shield blocking or totem check happens,
        // unlike Minecraft.
        if (func_180431_b(source) || field_70170_p.field_72995_K || health <= 0.0F) return false;
        if (source.func_76347_k() && func_70644_a(Effects.field_76426_n)) return false;
        boolean full = true;
        if (field_70172_ad > 10) {
            if (amount <= field_110153_bc) return false;
            func_70665_d(source, amount - field_110153_bc);
            field_110153_bc = amount;
            full = false;
        } else {
            field_110153_bc = amount;
            field_70172_ad = 20;
            func_70665_d(source, amount);
        }
        Entity attacker = source.func_76346_g();
        if (attacker instanceof PlayerEntity) {
            field_70718_bc = 100;
            field_70717_bb = (PlayerEntity) attacker;
        }
        if (full) {
            field_70133_I = true;
            if (attacker != null) {
                double dx = attacker.func_226277_ct_() - func_226277_ct_(), dz = attacker.func_226281_cx_() - func_226281_cx_();
                func_70653_a(attacker, 0.4F, dx, dz);
            }
        }
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    /**
     * Armor, protection and absorption are not applied between the two hooks here, unlike
     * Minecraft, so the whole hooked amount comes off health.
     */
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0.0F) return;
        amount = ForgeHooks.onLivingDamage(this, source, amount);
        if (amount != 0.0F) func_70606_j(health - amount);
    }

    public void func_70691_i(float amount) {
        amount = ForgeEventFactory.onLivingHeal(this, amount);
        if (amount <= 0.0F) return;
        if (health > 0.0F) func_70606_j(health + amount);
    }

    /**
     * Unlike Minecraft, no LivingDeathEvent is posted first, no loot table is used and the looting
     * level is always 0; drops are every non-empty equipment slot, which is then emptied.
     */
    public void func_70645_a(DamageSource cause) {
        if (field_70729_aU) return;
        field_70729_aU = true;
        if (field_70170_p.field_72995_K) return;
        Collection<ItemEntity> drops = new ArrayList<>();
        for (ItemStack stack : takeDrops()) {
            drops.add(new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), stack));
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, cause, drops, 0, field_70718_bc > 0))) {
            for (ItemEntity item : drops) field_70170_p.func_217376_c(item);
        }
    }

    protected List<ItemStack> takeDrops() {
        List<ItemStack> stacks = new ArrayList<>();
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = func_184582_a(slot);
            if (!stack.func_190926_b()) stacks.add(stack);
            func_184201_a(slot, ItemStack.field_190927_a);
        }
        return stacks;
    }

    protected void func_70609_aI() {
        // Minecraft splits the experience into several orbs and checks the mob-loot game rule;
        // this stub spawns one orb holding the whole amount.
        if (++field_70725_aQ != 20) return;
        if (!field_70170_p.field_72995_K && (this instanceof PlayerEntity || field_70718_bc > 0)) {
            LivingExperienceDropEvent event = new LivingExperienceDropEvent(this, field_70717_bb, func_70693_a(field_70717_bb));
            if (!MinecraftForge.EVENT_BUS.post(event) && event.getDroppedExperience() > 0) {
                field_70170_p.func_217376_c(new ExperienceOrbEntity(field_70170_p, func_226277_ct_(), func_226278_cu_(), func_226281_cx_(), event.getDroppedExperience()));
            }
        }
        func_70106_y();
    }

    protected int func_70693_a(PlayerEntity attackingPlayer) { return 0; }

    public void func_70653_a(Entity attacker, float strength, double ratioX, double ratioZ) {
        LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(this, attacker, strength, ratioX, ratioZ);
        if (event == null) return;
        strength = event.getStrength();
        ratioX = event.getRatioX();
        ratioZ = event.getRatioZ();
        if (field_70146_Z.nextDouble() < func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) return;
        field_70160_al = true;
        double len = Math.sqrt(ratioX * ratioX + ratioZ * ratioZ);
        double px = len < 1.0E-4 ? 0.0 : ratioX / len * strength, pz = len < 1.0E-4 ? 0.0 : ratioZ / len * strength;
        Vec3d m = func_213322_ci();
        func_213293_j(m.field_72450_a / 2.0 - px, field_70122_E ? Math.min(0.4, m.field_72448_b / 2.0 + strength) : m.field_72448_b, m.field_72449_c / 2.0 - pz);
    }

    @Override
    public boolean func_225503_b_(float distance, float damageMultiplier) {
        float[] ret = ForgeHooks.onLivingFall(this, distance, damageMultiplier);
        if (ret == null) return false;
        boolean result = super.func_225503_b_(ret[0], ret[1]);
        EffectInstance jump = func_70660_b(Effects.field_76430_j);
        float boost = jump == null ? 0.0F : jump.func_76458_c() + 1;
        int damage = MathHelper.func_76123_f((ret[0] - 3.0F - boost) * ret[1]);
        if (damage > 0) {
            func_70097_a(DamageSource.field_76379_h, damage);
            return true;
        }
        return result;
    }

    public void func_70664_aZ() {
        EffectInstance jump = func_70660_b(Effects.field_76430_j);
        // The block jump factor is not applied here, unlike Minecraft.
        float up = 0.42F + (jump == null ? 0.0F : 0.1F * (jump.func_76458_c() + 1));
        Vec3d m = func_213322_ci();
        func_213293_j(m.field_72450_a, up, m.field_72449_c);
        if (func_70051_ag()) {
            float yaw = field_70177_z * ((float) Math.PI / 180F);
            func_213317_d(func_213322_ci().func_72441_c(-MathHelper.func_76126_a(yaw) * 0.2F, 0.0, MathHelper.func_76134_b(yaw) * 0.2F));
        }
        field_70160_al = true;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public boolean func_70617_f_() { return false; }

    public boolean func_70648_aU() { return false; }

    public float func_70689_ay() { return (float) func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(); }

    /**
     * Minecraft also lowers this for invisibility and for a matching mob head worn by the looker;
     * here only sneaking (0.8) counts.
     */
    public double func_213340_A(Entity looker) { return func_225608_bj_() ? 0.8 : 1.0; }

    public boolean func_213336_c(LivingEntity target) {
        if (!(target instanceof PlayerEntity)) return true;
        return field_70170_p.func_175659_aa() != Difficulty.PEACEFUL && !((PlayerEntity) target).field_71075_bZ.field_75102_a;
    }

    public void func_130011_c(Entity entity) { this.field_110150_bn = entity; }

    public Entity func_110144_aD() { return field_110150_bn; }

    public void func_213334_d(Hand hand) {
    }

    // potion effects
    public boolean func_70644_a(Effect effect) { return field_70713_bf.containsKey(effect); }

    public EffectInstance func_70660_b(Effect effect) { return field_70713_bf.get(effect); }

    public Collection<EffectInstance> func_70651_bq() { return field_70713_bf.values(); }

    /**
     * Minecraft also refuses regeneration and poison for undead creatures; this stub applies only
     * the Forge event result.
     */
    public boolean func_70687_e(EffectInstance effect) {
        PotionEvent.PotionApplicableEvent event = new PotionEvent.PotionApplicableEvent(this, effect);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getResult() != Event.Result.DENY;
    }

    public boolean func_195064_c(EffectInstance effect) {
        if (!func_70687_e(effect)) return false;
        EffectInstance old = field_70713_bf.get(effect.func_188419_a());
        if (old == null) {
            field_70713_bf.put(effect.func_188419_a(), effect);
            effect.func_188419_a().func_111185_a(this, func_110140_aT(), effect.func_76458_c());
            return true;
        }
        if (old.func_199308_a(effect)) {
            old.func_188419_a().func_111187_a(this, func_110140_aT(), old.func_76458_c());
            old.func_188419_a().func_111185_a(this, func_110140_aT(), old.func_76458_c());
            return true;
        }
        return false;
    }

    public boolean func_184596_c(Effect effect) {
        EffectInstance old = field_70713_bf.remove(effect);
        if (old == null) return false;
        effect.func_111187_a(this, func_110140_aT(), old.func_76458_c());
        return true;
    }

    protected void func_70679_bo() {
        Iterator<EffectInstance> it = field_70713_bf.values().iterator();
        List<EffectInstance> finished = new ArrayList<>();
        while (it.hasNext()) {
            EffectInstance effect = it.next();
            if (!effect.func_76455_a(this)) finished.add(effect);
        }
        for (EffectInstance effect : finished) {
            if (field_70713_bf.get(effect.func_188419_a()) == effect) func_184596_c(effect.func_188419_a());
        }
    }

    // equipment
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        ItemStack stack = equipment.get(slot);
        return stack == null ? ItemStack.field_190927_a : stack;
    }

    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) { equipment.put(slot, stack); }

    public Iterable<ItemStack> func_184193_aE() {
        List<ItemStack> armor = new ArrayList<>();
        for (EquipmentSlotType slot : new EquipmentSlotType[] {EquipmentSlotType.FEET, EquipmentSlotType.LEGS, EquipmentSlotType.CHEST, EquipmentSlotType.HEAD}) {
            armor.add(func_184582_a(slot));
        }
        return armor;
    }

    public ItemStack func_184586_b(Hand hand) { return func_184582_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND); }

    public void func_184611_a(Hand hand, ItemStack stack) { func_184201_a(hand == Hand.MAIN_HAND ? EquipmentSlotType.MAINHAND : EquipmentSlotType.OFFHAND, stack); }

    public ItemStack func_184614_ca() { return func_184586_b(Hand.MAIN_HAND); }

    public HandSide func_184591_cq() { return primaryHand; }

    public void func_184819_a(HandSide hand) { this.primaryHand = hand; }

    // item use
    public void func_184598_c(Hand hand) {
        ItemStack stack = func_184586_b(hand);
        if (stack.func_190926_b() || func_184587_cr()) return;
        int duration = ForgeEventFactory.onItemUseStart(this, stack, stack.func_77988_m());
        if (duration <= 0) return;
        field_184627_bm = stack;
        field_184628_bn = duration;
        activeHand = hand;
    }

    public boolean func_184587_cr() { return activeHand != null; }

    public Hand func_184600_cs() { return activeHand == null ? Hand.MAIN_HAND : activeHand; }

    public ItemStack func_184607_cu() { return field_184627_bm; }

    public int func_184605_cv() { return field_184628_bn; }

    public int func_184612_cw() { return func_184587_cr() ? field_184627_bm.func_77988_m() - field_184628_bn : 0; }

    public void func_184597_cx() {
        if (!field_184627_bm.func_190926_b()) ForgeEventFactory.onUseItemStop(this, field_184627_bm, field_184628_bn);
        func_184602_cy();
    }

    public void func_184602_cy() {
        activeHand = null;
        field_184627_bm = ItemStack.field_190927_a;
        field_184628_bn = 0;
    }

    protected void func_184608_ct() {
        if (!func_184587_cr()) return;
        // Identity check: swapping in an equal copy of the held stack cancels use here, while
        // Minecraft compares the items and keeps going.
        if (func_184586_b(activeHand) != field_184627_bm) {
            func_184602_cy();
            return;
        }
        field_184628_bn = ForgeEventFactory.onItemUseTick(this, field_184627_bm, field_184628_bn);
        if (--field_184628_bn == 0 && !field_70170_p.field_72995_K) {
            ItemStack result = field_184627_bm.func_77946_l();
            // Only food changes the stack here; the item's own finish behaviour for other items is
            // not run, unlike Minecraft.
            if (result.func_77973_b().func_219971_r()) {
                result.func_77973_b().onEaten(this);
                result.func_190918_g(1);
            }
            result = ForgeEventFactory.onItemUseFinish(this, field_184627_bm.func_77946_l(), field_184628_bn, result);
            func_184611_a(activeHand, result);
            func_184602_cy();
        }
    }
}
