// Stand-in for Minecraft's com.mojang.blaze3d.platform.GlStateManager (not the real class).
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor { ONE, SRC_ALPHA }

    public enum DestFactor { ZERO, ONE_MINUS_SRC_ALPHA }

    public enum LogicOp { COPY_INVERTED }
}
