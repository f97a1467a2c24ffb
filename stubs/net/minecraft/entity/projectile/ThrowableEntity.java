// Stand-in for Minecraft's net.minecraft.entity.projectile.ThrowableEntity (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends Entity {
    protected LivingEntity field_70192_c;

    protected ThrowableEntity(World world, LivingEntity thrower) {
        super(world);
        this.width = this.height = 0.25F;
        this.eyeHeight = 0.0F;
        this.field_70192_c = thrower;
        if (thrower != null) {
            func_70107_b(thrower.func_226277_ct_(), thrower.func_226278_cu_() + thrower.func_70047_e() - 0.1, thrower.func_226281_cx_());
        }
    }

    public LivingEntity func_85052_h() { return field_70192_c; }
}
