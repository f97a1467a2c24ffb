// Stand-in for Minecraft's net.minecraft.entity.merchant.villager.VillagerEntity (not the real class).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.world.World;

public class VillagerEntity extends AbstractVillagerEntity {
    public VillagerEntity(World world) { super(world); }

    @Override
    public AgeableEntity func_90011_a(AgeableEntity ageable) { return new VillagerEntity(field_70170_p); }
}
