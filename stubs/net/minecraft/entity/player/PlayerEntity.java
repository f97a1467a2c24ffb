// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity (not the real class).
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.stats.Stat;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Difficulty;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeHooks;

public abstract class PlayerEntity extends LivingEntity {
    public static final IAttribute REACH_DISTANCE = new RangedAttribute(null, "generic.reachDistance", 5.0, 0.0, 1024.0).func_111112_a(true);

    public final PlayerInventory field_71071_by = new PlayerInventory(this);
    protected FoodStats field_71100_bB = new FoodStats();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    public int field_71068_ca;
    public int field_71067_cb;
    public float field_71106_cc;
    public int field_71090_bL;
    private final GameProfile field_146106_i;
    public final List<ITextComponent> messages = Collections.synchronizedList(new ArrayList<>());

    public PlayerEntity(World world, GameProfile profile) {
        super(world);
        this.field_146106_i = profile;
        func_184221_a(profile.getId());
        this.field_70138_W = 0.6F;
        this.eyeHeight = 1.62F;
    }

    @Override
    protected void func_110147_ax() {
        super.func_110147_ax();
        AbstractAttributeMap map = func_110140_aT();
        map.func_111150_b(SharedMonsterAttributes.field_111264_e).func_111128_a(1.0);
        map.func_111151_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.1);
        map.func_111150_b(SharedMonsterAttributes.field_188790_f);
        map.func_111150_b(SharedMonsterAttributes.field_188792_h);
        map.func_111150_b(REACH_DISTANCE);
    }

    public GameProfile func_146103_bH() { return field_146106_i; }

    @Override
    public ITextComponent func_200200_C_() { return new StringTextComponent(field_146106_i.getName()); }

    @Override
    public SoundCategory func_184176_by() { return SoundCategory.PLAYERS; }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_71090_bL > 0) --field_71090_bL;
        if (!field_70170_p.field_72995_K) field_71100_bB.func_75118_a(this);
    }

    @Override
    public void func_70664_aZ() {
        super.func_70664_aZ();
        func_71020_j(func_70051_ag() ? 0.2F : 0.05F);
    }

    public FoodStats func_71024_bL() { return field_71100_bB; }

    public void func_71020_j(float exhaustion) {
        if (!field_71075_bZ.field_75102_a && !field_70170_p.field_72995_K) field_71100_bB.func_75113_a(exhaustion);
    }

    public boolean func_184812_l_() { return field_71075_bZ.field_75098_d; }

    // damage
    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        if (func_180431_b(source)) return false;
        if (field_71075_bZ.field_75102_a && !source.func_76357_e()) return false;
        if (source.func_76350_n()) {
            Difficulty difficulty = field_70170_p.func_175659_aa();
            if (difficulty == Difficulty.PEACEFUL) amount = 0.0F;
            if (difficulty == Difficulty.EASY) amount = Math.min(amount / 2.0F + 1.0F, amount);
            if (difficulty == Difficulty.HARD) amount = amount * 3.0F / 2.0F;
        }
        return amount != 0.0F && super.func_70097_a(source, amount);
    }

    @Override
    protected void func_70665_d(DamageSource source, float amount) {
        if (func_180431_b(source)) return;
        amount = ForgeHooks.onLivingHurt(this, source, amount);
        if (amount <= 0.0F) return;
        amount = ForgeHooks.onLivingDamage(this, source, amount);
        if (amount != 0.0F) {
            func_71020_j(source.func_76345_d());
            // Unlike Minecraft, no armor, enchantment or absorption reduction comes first, so
            // health drops by the full hooked amount.
            func_70606_j(func_110143_aJ() - amount);
        }
    }

    @Override
    protected List<ItemStack> takeDrops() {
        List<ItemStack> stacks = new ArrayList<>();
        for (List<ItemStack> list : new List[] {field_71071_by.field_70462_a, field_71071_by.field_70460_b, field_71071_by.field_184439_c}) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).func_190926_b()) stacks.add(list.get(i));
                list.set(i, ItemStack.field_190927_a);
            }
        }
        return stacks;
    }

    /**
     * Unlike Minecraft, this ignores the keepInventory rule and spectators, so level 20 always
     * drops min(140, 100) = 100.
     */
    @Override
    protected int func_70693_a(PlayerEntity attackingPlayer) { return Math.min(field_71068_ca * 7, 100); }

    // melee
    public void func_71059_n(Entity target) {
        if (!ForgeHooks.onPlayerAttackTarget(this, target)) return;
        if (!target.func_70075_an() || target.func_85031_j(this)) return;
        // Unlike Minecraft, there are no critical hits, sweeps, knockback, enchantment bonus or
        // held-item wear; full charge deals base attack, zero charge one fifth.
        float damage = (float) func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        float strength = func_184825_o(0.5F);
        damage *= 0.2F + strength * strength * 0.8F;
        func_184821_cY();
        if (damage > 0.0F && target.func_70097_a(DamageSource.func_76365_a(this), damage)) {
            func_130011_c(target);
            func_71020_j(0.1F);
        }
    }

    public float func_184818_cX() { return (float) (1.0 / func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e() * 20.0); }

    public float func_184825_o(float adjustTicks) { return MathHelper.func_76131_a((field_184617_aD + adjustTicks) / func_184818_cX(), 0.0F, 1.0F); }

    public void func_184821_cY() { field_184617_aD = 0; }

    public void func_71009_b(Entity target) {
    }

    public void func_71047_c(Entity target) {
    }

    public void func_184810_cG() {
    }

    public void func_71001_a(Entity entity, int quantity) {
    }

    // experience
    public int func_71050_bK() {
        if (field_71068_ca >= 30) return 112 + (field_71068_ca - 30) * 9;
        return field_71068_ca >= 15 ? 37 + (field_71068_ca - 15) * 5 : 7 + field_71068_ca * 2;
    }

    public void func_195068_e(int amount) {
        field_71106_cc += (float) amount / func_71050_bK();
        field_71067_cb = (int) Math.max(0L, Math.min(Integer.MAX_VALUE, (long) field_71067_cb + amount));
        while (field_71106_cc < 0.0F) {
            float points = field_71106_cc * func_71050_bK();
            boolean hadLevel = field_71068_ca > 0;
            func_82242_a(-1);
            field_71106_cc = hadLevel ? 1.0F + points / func_71050_bK() : 0.0F;
        }
        while (field_71106_cc >= 1.0F) {
            field_71106_cc = (field_71106_cc - 1.0F) * func_71050_bK();
            func_82242_a(1);
            field_71106_cc /= func_71050_bK();
        }
    }

    public void func_82242_a(int levels) {
        field_71068_ca += levels;
        if (field_71068_ca < 0) {
            field_71068_ca = 0;
            field_71106_cc = 0.0F;
            field_71067_cb = 0;
        }
    }

    // inventory
    @Override
    public ItemStack func_184582_a(EquipmentSlotType slot) {
        switch (slot) {
            case MAINHAND: return field_71071_by.func_70448_g();
            case OFFHAND: return field_71071_by.field_184439_c.get(0);
            default: return field_71071_by.field_70460_b.get(slot.func_188454_b());
        }
    }

    @Override
    public void func_184201_a(EquipmentSlotType slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack); break;
            case OFFHAND: field_71071_by.field_184439_c.set(0, stack); break;
            default: field_71071_by.field_70460_b.set(slot.func_188454_b(), stack);
        }
    }

    @Override
    public Iterable<ItemStack> func_184193_aE() { return field_71071_by.field_70460_b; }

    /**
     * Unlike Minecraft, shootable is ignored: held items, the ammo test and the creative fallback
     * are skipped, and the first main-inventory stack of one fixed item is returned, else empty.
     */
    public ItemStack func_213356_f(ItemStack shootable) {
        for (ItemStack stack : field_71071_by.field_70462_a) {
            if (stack.func_77973_b() == Items.field_151032_g) return stack;
        }
        return ItemStack.field_190927_a;
    }

    // stats, chat, screens
    public void func_195066_a(ResourceLocation stat) {
    }

    public void func_195067_a(ResourceLocation stat, int amount) {
    }

    public void func_71064_a(Stat<?> stat, int amount) {
    }

    /**
     * Stores the message and ignores actionBar, while Minecraft's base method does nothing and
     * only the server player sends it.
     */
    public void func_146105_b(ITextComponent message, boolean actionBar) { messages.add(message); }

    public void func_71053_j() {
    }

    public enum SleepResult {
        NOT_POSSIBLE_HERE, NOT_POSSIBLE_NOW, TOO_FAR_AWAY, OBSTRUCTED, OTHER_PROBLEM, NOT_SAFE
    }
}
