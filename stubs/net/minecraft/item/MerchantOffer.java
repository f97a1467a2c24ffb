// Stand-in for Minecraft's net.minecraft.item.MerchantOffer (not the real class).
package net.minecraft.item;

public class MerchantOffer {
    private final ItemStack field_222223_a;
    private final ItemStack field_222225_c;
    private int field_222226_d;
    private final int field_222227_e;
    private final int field_222232_j;
    private final float field_222231_i;
    private int field_222230_h;

    public MerchantOffer(ItemStack buying, ItemStack selling, int maxUses, int givenExp, float priceMultiplier) {
        this.field_222223_a = buying;
        this.field_222225_c = selling;
        this.field_222227_e = maxUses;
        this.field_222232_j = givenExp;
        this.field_222231_i = priceMultiplier;
    }

    public int func_225482_k() { return field_222230_h; }
}
