// Stand-in for Minecraft's com.mojang.blaze3d.systems.RenderSystem (not the real class).
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.Matrix4f;

/**
 * Every method here is empty, unlike the game's RenderSystem, which sets OpenGL state.
 */
public class RenderSystem {
    public static void color3f(float r, float g, float b) {
    }

    public static void color4f(float r, float g, float b, float a) {
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void blendFunc(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst) {
    }

    public static void blendFuncSeparate(GlStateManager.SourceFactor src, GlStateManager.DestFactor dst,
            GlStateManager.SourceFactor srcAlpha, GlStateManager.DestFactor dstAlpha) {
    }

    public static void enableAlphaTest() {
    }

    public static void defaultAlphaFunc() {
    }

    public static void enableDepthTest() {
    }

    public static void depthMask(boolean flag) {
    }

    public static void enableFog() {
    }

    public static void disableFog() {
    }

    public static void pushMatrix() {
    }

    public static void popMatrix() {
    }

    public static void multMatrix(Matrix4f matrix) {
    }

    public static void enableColorLogicOp() {
    }

    public static void disableColorLogicOp() {
    }

    public static void logicOp(GlStateManager.LogicOp op) {
    }
}
