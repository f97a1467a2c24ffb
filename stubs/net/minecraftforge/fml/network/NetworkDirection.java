// Stand-in for Forge's net.minecraftforge.fml.network.NetworkDirection (not the real class).
package net.minecraftforge.fml.network;

import net.minecraftforge.fml.LogicalSide;

public enum NetworkDirection {
    /**
     * Forge also has login directions not listed here.
     */
    PLAY_TO_SERVER(LogicalSide.CLIENT), PLAY_TO_CLIENT(LogicalSide.SERVER);

    private final LogicalSide originationSide;

    NetworkDirection(LogicalSide originationSide) {
        this.originationSide = originationSide;
    }

    public LogicalSide getOriginationSide() {
        return originationSide;
    }
}
