// Stand-in for Minecraft's render system: holds the shader texture and colour that drawing uses.
package com.mojang.blaze3d.systems;

import net.minecraft.class_2960;

public class RenderSystem {
    public static class_2960 shaderTexture;
    private static final float[] shaderColor = {1, 1, 1, 1};

    public static void enableBlend() { }

    public static void disableBlend() { }

    public static void defaultBlendFunc() { }

    /**
     * Ignores the unit, unlike Minecraft, which keeps a texture for each unit.
     */
    public static void setShaderTexture(int unit, class_2960 texture) {
        shaderTexture = texture;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }
}
