// Stand-in for Minecraft's net.minecraft.util.HandSide (not the real class).
package net.minecraft.util;

public enum HandSide {
    LEFT, RIGHT
}
