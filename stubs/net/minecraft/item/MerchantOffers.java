// Stand-in for Minecraft's net.minecraft.item.MerchantOffers (not the real class).
package net.minecraft.item;

import java.util.ArrayList;

public class MerchantOffers extends ArrayList<MerchantOffer> {
}
