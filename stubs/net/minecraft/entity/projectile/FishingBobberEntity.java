// Stand-in for Minecraft's net.minecraft.entity.projectile.FishingBobberEntity (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class FishingBobberEntity extends Entity {
    private final PlayerEntity field_146042_b;
    private final int field_191518_aw;
    private int field_191519_ax;

    public FishingBobberEntity(PlayerEntity angler, World world, int luck, int lureSpeed) {
        super(world);
        this.width = this.height = 0.25F;
        this.field_146042_b = angler;
        this.field_191518_aw = Math.max(0, luck);
        this.field_191519_ax = Math.max(0, lureSpeed);
        // Unlike Minecraft, the angler is not linked to this bobber and it is not launched along
        // the angler's look.
        func_70107_b(angler.func_226277_ct_(), angler.func_226278_cu_() + angler.func_70047_e(), angler.func_226281_cx_());
    }

    public PlayerEntity func_190619_l() { return field_146042_b; }
}
