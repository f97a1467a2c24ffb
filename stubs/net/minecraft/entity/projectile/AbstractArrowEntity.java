// Stand-in for Minecraft's net.minecraft.entity.projectile.AbstractArrowEntity (not the real class).
package net.minecraft.entity.projectile;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends Entity {
    public UUID field_70250_c;
    private double field_70255_ao = 2.0;

    protected AbstractArrowEntity(World world, LivingEntity shooter) {
        super(world);
        this.width = this.height = 0.5F;
        this.eyeHeight = 0.13F;
        if (shooter != null) {
            func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e() - 0.1, shooter.func_226281_cx_());
            // Unlike Minecraft, a player shooter does not mark the arrow as pickup-allowed here.
            func_212361_a(shooter);
        }
    }

    public void func_212361_a(Entity shooter) { this.field_70250_c = shooter == null ? null : shooter.func_110124_au(); }

    public void func_70239_b(double damage) { this.field_70255_ao = damage; }

    public double func_70242_d() { return field_70255_ao; }
}
