// Stand-in for Minecraft's net.minecraft.entity.boss.dragon.EnderDragonPartEntity (not the real class).
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.DamageSource;

public class EnderDragonPartEntity extends Entity {
    public final MobEntity field_213852_b;
    public final String field_213853_c;

    public EnderDragonPartEntity(MobEntity dragon, String name, float width, float height) {
        super(dragon.field_70170_p);
        this.field_213852_b = dragon;
        this.field_213853_c = name;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean func_70067_L() { return true; }

    /**
     * Minecraft routes part hits through a part-aware dragon method; this stub calls plain damage.
     */
    @Override
    public boolean func_70097_a(DamageSource source, float amount) { return field_213852_b.func_70097_a(source, amount); }
}
