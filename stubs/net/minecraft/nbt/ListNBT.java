// Stand-in for Minecraft's net.minecraft.nbt.ListNBT (not the real class): the mod only names the class.
package net.minecraft.nbt;

public class ListNBT {
}
