// Stand-in for Minecraft's net.minecraft.advancements.criterion.BredAnimalsTrigger (not the real class).
package net.minecraft.advancements.criterion;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

// Advancements are not modelled: triggering records nothing.
public class BredAnimalsTrigger {
    public void func_192168_a(ServerPlayerEntity player, AnimalEntity parent1, AnimalEntity parent2, AgeableEntity child) {
    }
}
