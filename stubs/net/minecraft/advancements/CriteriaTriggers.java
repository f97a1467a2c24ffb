// Stand-in for Minecraft's net.minecraft.advancements.CriteriaTriggers (not the real class).
package net.minecraft.advancements;

import net.minecraft.advancements.criterion.BredAnimalsTrigger;

public class CriteriaTriggers {
    public static final BredAnimalsTrigger field_192134_n = new BredAnimalsTrigger();
}
