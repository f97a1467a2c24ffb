// Stand-in for Minecraft's net.minecraft.entity.projectile.PotionEntity (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class PotionEntity extends ThrowableEntity {
    private ItemStack item = ItemStack.field_190927_a;

    public PotionEntity(World world, LivingEntity thrower) { super(world, thrower); }

    /**
     * Empty until set here, while Minecraft gives a splash potion instead.
     */
    public ItemStack func_184543_l() { return item; }

    public void func_92058_a(ItemStack stack) { this.item = stack.func_77946_l(); }
}
