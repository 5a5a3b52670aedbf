// Stand-in for Minecraft's drawable helper: prints what it draws.
package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Locale;

/**
 * Prints rather than draws; a missing texture is reported, not drawn as Minecraft's placeholder.
 */
public class class_332 {
    public static void method_25294(class_4587 matrices, int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d #%08x%n", x1, y1, x2, y2, color);
    }

    public static void method_25290(class_4587 matrices, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        class_2960 id = RenderSystem.shaderTexture;
        if (class_332.class.getClassLoader().getResource("assets/" + id.namespace + "/" + id.path) == null) {
            System.out.println("texture missing " + id);
        } else {
            System.out.printf(Locale.ROOT, "texture %s alpha %.2f%n", id, RenderSystem.getShaderColor()[3]);
        }
    }
}
