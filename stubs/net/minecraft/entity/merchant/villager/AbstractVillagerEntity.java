// Stand-in for Minecraft's net.minecraft.entity.merchant.villager.AbstractVillagerEntity (not the real class).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.item.MerchantOffers;
import net.minecraft.world.World;

public abstract class AbstractVillagerEntity extends AgeableEntity {
    protected MerchantOffers field_213724_bz;

    protected AbstractVillagerEntity(World world) {
        super(world);
        this.height = 1.95F;
        this.eyeHeight = 1.62F;
    }

    public MerchantOffers func_213706_dY() {
        // Creates an empty offer list, while Minecraft's villager fills in trades here.
        if (field_213724_bz == null) field_213724_bz = new MerchantOffers();
        return field_213724_bz;
    }
}
