// Stand-in for Minecraft's net.minecraft.entity.merchant.villager.WanderingTraderEntity (not the real class).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.world.World;

public class WanderingTraderEntity extends AbstractVillagerEntity {
    public WanderingTraderEntity(World world) { super(world); }

    @Override
    public AgeableEntity func_90011_a(AgeableEntity ageable) { return null; }
}
