// Stand-in for Minecraft's net.minecraft.item.Items (not the real class).
package net.minecraft.item;

public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties());
    public static final Item field_151032_g = new Item(new Item.Properties());
}
