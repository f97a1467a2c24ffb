// Stand-in for Forge's net.minecraftforge.event.entity.player.ArrowLooseEvent (not the real class).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ArrowLooseEvent extends PlayerEvent {
    private final ItemStack bow;
    private final World world;
    /**
     * Final here with no setter, unlike Forge, whose setCharge lets listeners change it.
     */
    private final int charge;
    private final boolean hasAmmo;

    public ArrowLooseEvent(PlayerEntity player, ItemStack bow, World world, int charge, boolean hasAmmo) {
        super(player);
        this.bow = bow;
        this.world = world;
        this.charge = charge;
        this.hasAmmo = hasAmmo;
    }

    public ItemStack getBow() {
        return bow;
    }

    public World getWorld() {
        return world;
    }

    public int getCharge() {
        return charge;
    }

    public boolean hasAmmo() {
        return hasAmmo;
    }
}
