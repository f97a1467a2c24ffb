// Stand-in for Minecraft's net.minecraft.entity.item.ItemEntity (not the real class).
package net.minecraft.entity.item;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.hooks.BasicEventHooks;

public class ItemEntity extends Entity {
    private int field_70292_b;
    private int field_70291_e = 5;
    private int field_145804_b;
    private UUID field_145802_g;
    private ItemStack item;
    public int lifespan = 6000;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.width = this.height = 0.25F;
        this.eyeHeight = 0.2125F;
        func_70107_b(x, y, z);
        this.item = stack;
    }

    public ItemStack func_92059_d() { return item; }

    public void func_92058_a(ItemStack stack) { this.item = stack; }

    public boolean func_174874_s() { return field_145804_b > 0; }

    public void func_174867_a(int ticks) { this.field_145804_b = ticks; }

    public UUID func_200215_l() { return field_145802_g; }

    public void func_200217_b(UUID owner) { this.field_145802_g = owner; }

    @Override
    public boolean func_70075_an() { return false; }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // Minecraft also ignores explosion damage to a dropped nether star; this stub does not.
        if (field_70170_p.field_72995_K || field_70128_L || func_180431_b(source)) return false;
        field_70133_I = true;
        field_70291_e = (int) (field_70291_e - amount);
        if (field_70291_e <= 0) func_70106_y();
        return false;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_145804_b > 0 && field_145804_b != 32767) --field_145804_b;
        if (field_70292_b != -32768) ++field_70292_b;
        // Forge posts an item-expire event here that can extend the lifespan; this stub just
        // removes the entity.
        if (!field_70170_p.field_72995_K && (field_70292_b >= lifespan || item.func_190926_b())) func_70106_y();
    }

    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.field_72995_K || field_145804_b > 0) return;
        EntityItemPickupEvent event = new EntityItemPickupEvent(player, this);
        if (MinecraftForge.EVENT_BUS.post(event)) return;
        int count = item.func_190916_E();
        ItemStack copy = item.func_77946_l();
        boolean ownerOk = field_145802_g == null || lifespan - field_70292_b <= 200 || field_145802_g.equals(player.func_110124_au());
        if (ownerOk && (event.getResult() == Event.Result.ALLOW || count <= 0 || player.field_71071_by.func_70441_a(item))) {
            copy.func_190920_e(copy.func_190916_E() - item.func_190916_E());
            BasicEventHooks.firePlayerItemPickupEvent(player, this, copy);
            player.func_71001_a(this, count);
            // Minecraft restores the picked-up count on the emptied stack after removal; this stub
            // leaves it empty.
            if (item.func_190926_b()) func_70106_y();
        }
    }
}
