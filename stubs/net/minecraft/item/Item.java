// Stand-in for Minecraft's net.minecraft.item.Item (not the real class).
package net.minecraft.item;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.IItemProvider;

public class Item implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();

    private final int maxStackSize;
    private final int maxDamage;
    private final int hunger;
    private final float saturation;
    private final float destroySpeed;
    private final Set<Block> effectiveBlocks;

    public Item(Item.Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.hunger = properties.hunger;
        this.saturation = properties.saturation;
        this.destroySpeed = properties.destroySpeed;
        this.effectiveBlocks = properties.effectiveBlocks;
    }

    @Override
    public Item func_199767_j() {
        return this;
    }

    public int func_77639_j() {
        return maxStackSize;
    }

    public int func_77612_l() {
        return maxDamage;
    }

    public boolean func_219971_r() {
        return hunger > 0;
    }

    /** Eating it adds its food points and saturation to a player's food stats. */
    public void onEaten(LivingEntity entity) {
        if (entity instanceof PlayerEntity) ((PlayerEntity) entity).func_71024_bL().func_75122_a(hunger, saturation);
    }

    public UseAction func_77661_b(ItemStack stack) {
        return func_219971_r() ? UseAction.EAT : UseAction.NONE;
    }

    /**
     * Unlike Minecraft, there is no shorter fast-eating time, so every food takes 32 ticks.
     */
    public int func_77626_a(ItemStack stack) {
        return func_219971_r() ? 32 : 0;
    }

    /**
     * Minecraft's base Item always gives 1, but here Properties can name blocks that get
     * destroySpeed.
     */
    public float func_150893_a(ItemStack stack, BlockState state) {
        return effectiveBlocks.contains(state.func_177230_c()) ? destroySpeed : 1.0F;
    }

    public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        return false;
    }

    public float getXpRepairRatio(ItemStack stack) {
        return 2.0F;
    }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private int hunger;
        private float saturation;
        private float destroySpeed = 1.0F;
        private final Set<Block> effectiveBlocks = new HashSet<>();

        public Item.Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Item.Properties food(int hunger, float saturation) {
            this.hunger = hunger;
            this.saturation = saturation;
            return this;
        }

        public Item.Properties destroySpeed(float speed, Block... blocks) {
            this.destroySpeed = speed;
            this.effectiveBlocks.addAll(Arrays.asList(blocks));
            return this;
        }
    }
}
