// Stand-in for Minecraft's net.minecraft.util.MovementInput (not the real class).
package net.minecraft.util;

public class MovementInput {
    public float field_78902_a;
    public float field_192832_b;
}
