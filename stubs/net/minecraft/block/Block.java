// Stand-in for Minecraft's net.minecraft.block.Block (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Direction;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;

public class Block implements IItemProvider {
    private final Material material;
    private final SoundType soundType;
    private final BlockState defaultState;

    public Block(Block.Properties properties) {
        this.material = properties.material;
        this.soundType = properties.soundType;
        // One property-less state per block, unlike Minecraft's state container of property
        // combinations.
        this.defaultState = new BlockState(this);
    }

    public BlockState func_176223_P() {
        return defaultState;
    }

    public Material func_149688_o(BlockState state) {
        return material;
    }

    public SoundType getSoundType(BlockState state, World world, BlockPos pos, Entity entity) {
        return soundType;
    }

    public boolean func_196253_a(BlockState state, BlockItemUseContext context) {
        ItemStack stack = context.func_195996_i();
        return material.func_76222_j() && (stack.func_190926_b() || stack.func_77973_b() != func_199767_j());
    }

    // Plants of the plains (flowers, saplings, grass) grow on grass and earth.
    public boolean canSustainPlant(BlockState state, World world, BlockPos pos, Direction facing, IPlantable plantable) {
        // Ignores the plantable, so any plant grows on either material, unlike Forge, which
        // decides by plant type.
        return material == Material.field_151577_b || material == Material.field_151578_c;
    }

    @Override
    public Item func_199767_j() {
        return Item.field_179220_a.getOrDefault(this, Items.field_190931_a);
    }

    public static class Properties {
        private final Material material;
        private SoundType soundType = SoundType.field_185851_d;

        private Properties(Material material) {
            this.material = material;
        }

        public static Block.Properties func_200945_a(Material material) {
            return new Block.Properties(material);
        }

        public Block.Properties func_200947_a(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }
    }
}
