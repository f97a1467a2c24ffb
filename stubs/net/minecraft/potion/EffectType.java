// Stand-in for Minecraft's net.minecraft.potion.EffectType (not the real class).
package net.minecraft.potion;

public enum EffectType {
    BENEFICIAL, HARMFUL, NEUTRAL
}
