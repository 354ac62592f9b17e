// Stand-in for Minecraft 1.20.1, not the game's code: the shader colour GUI blits are tinted with.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    static float[] color = {1, 1, 1, 1};

    /**
     * Empty here. The game's version turns on GL blending.
     */
    public static void enableBlend() {}
    public static void disableBlend() {}
    public static void defaultBlendFunc() {}
    public static void setShaderColor(float r, float g, float b, float a) { color = new float[]{r, g, b, a}; }
    public static float[] getShaderColor() { return color; }
}
