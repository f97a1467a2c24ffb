// Stand-in for Minecraft's net.minecraft.entity.projectile.TridentEntity (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class TridentEntity extends AbstractArrowEntity {
    public TridentEntity(World world, LivingEntity thrower) {
        super(world, thrower);
        func_70239_b(8.0);
    }
}
