// Stand-in for Minecraft's net.minecraft.entity.AgeableEntity (not the real class).
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class AgeableEntity extends CreatureEntity {
    private int field_175504_a;

    protected AgeableEntity(World world) { super(world); }

    public abstract AgeableEntity func_90011_a(AgeableEntity ageable);

    public int func_70874_b() { return field_175504_a; }

    public void func_70873_a(int age) { this.field_175504_a = age; }

    public boolean func_70631_g_() { return field_175504_a < 0; }

    @Override
    protected void func_70626_be() {
        super.func_70626_be();
        if (field_175504_a < 0) ++field_175504_a;
        else if (field_175504_a > 0) --field_175504_a;
    }
}
