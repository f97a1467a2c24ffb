// Stand-in for Forge's net.minecraftforge.common.IPlantable (not the real class).
package net.minecraftforge.common;

public interface IPlantable {
}
