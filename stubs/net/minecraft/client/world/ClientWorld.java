// Stand-in for Minecraft's net.minecraft.client.world.ClientWorld (not the real class).
package net.minecraft.client.world;

import net.minecraft.world.World;
import net.minecraft.world.dimension.DimensionType;

public class ClientWorld extends World {
    public ClientWorld(DimensionType type) {
        super(true, type);
    }
}
