/*
 * Draws a timed full-window overlay from a HUD render callback: a black fill plus a 14-frame image
 * sequence. Both appear at once, or over the first 5 ticks with smooth appear, hold for
 * beforeFadingSeconds and then fade out. start() stamps the start time; each frame the callback
 * derives elapsedTime from the clock divided by 50, derives every alpha from it, and clears
 * animationActive once both fade windows have passed. While inactive, elapsedTime stays frozen
 * past both windows, so the fill draws at alpha 0 and the image is skipped.
 */
package cymeno.laststandcu.client;

import com.mojang.blaze3d.systems.RenderSystem;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1058;
import net.minecraft.class_156;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

import cymeno.laststandcu.LastStandCU;

@Environment(EnvType.CLIENT)
public class TotemUseAnimation {
    public static boolean enableBackground = true;
    public static boolean enableSmoothAppear = false;
    public static float backgroundAlphaMulti = 0.5f;
    public static int beforeFadingSeconds = 5;
    public static int backgroundFadingSeconds = 6;
    public static int textFadingSeconds = 6;

    public static boolean animationActive = false;
    static int currentImage = 0;
    static class_1058 image;
    static int backgroundAlpha = 0;
    static int textAlpha = 0;
    static long starterTime = 0;
    /**
     * Computed from the default 5 and 6 seconds at class load, which puts it past both windows so
     * nothing shows before the first start().
     */
    static long elapsedTime = (beforeFadingSeconds*20)+(backgroundFadingSeconds*20)+99999;
    static float backgroundAlphaChange = 0;
    static float textAlphaChange = 0;
    static int fadingFrames = 0;
    static class_1041 window = class_310.method_1551().method_22683();
    /**
     * Rounded down through int, so 0.5 gives 127, not 127.5; recomputed only in init() and
     * start().
     */
    static float maximumBackgroundAlpha =  (int)(255f * backgroundAlphaMulti);

    /**
     * Packs four 0..255 channels as ARGB; for example toHex(63, 0, 0, 0) is 0x3F000000. Larger
     * inputs spill into the neighbouring channels.
     */
    public static int toHex(int aa, int rr, int gg, int bb) {
        return aa << 24 | rr << 16 | gg << 8 | bb;
    }
    public static float clamp(float val, float min, float max) {
        return Math.max(Math.min(val, max), min);
    }
    public static int clamp(int val, int min, int max) {
        return Math.max(Math.min(val, max), min);
    }

    public static void init(){
        maximumBackgroundAlpha =  (int)(255f * backgroundAlphaMulti);
        HudRenderCallback.EVENT.register(new class_2960(LastStandCU.MOD_ID, "last_stand_hud"), (matrixStack, tickDelta) -> {
        if (animationActive){
            // Elapsed time in ticks (50 ms each)
            elapsedTime = (class_156.method_658() / 50L) - starterTime;
        }
        // Ticks spent fading, 0 until beforeFadingSeconds*20. With the defaults, at elapsedTime
        // 160 fadingFrames is 60, the background change is 127*60/120 = 63.5 (alpha 63) and the
        // text change is 127.5 (alpha 127); both alphas reach 0 at 220.
        fadingFrames = (int) Math.max(0L, elapsedTime - (beforeFadingSeconds*20));
        if (enableBackground){
         backgroundAlphaChange = clamp(maximumBackgroundAlpha * ((float) fadingFrames / (backgroundFadingSeconds*20)), 0, maximumBackgroundAlpha);
        }
        else {
        // With the background off, the whole maximum is subtracted, so the fill below draws at
        // alpha 0.
        backgroundAlphaChange = maximumBackgroundAlpha;
        }
        textAlphaChange = clamp(255 * ((float) fadingFrames / (textFadingSeconds*20)), 0, 255);
        // During the first 5 ticks this replaces the fade with a linear ramp up; at elapsedTime 2
        // the text alpha is 255 - 153 = 102.
        if (elapsedTime <= 5 && enableSmoothAppear){
            if (enableBackground){
            backgroundAlphaChange = maximumBackgroundAlpha - ((float) elapsedTime / 5 * maximumBackgroundAlpha);
            }
            textAlphaChange = 255 - ((float) elapsedTime / 5 * 255);
        }

        backgroundAlpha = (int) (maximumBackgroundAlpha - backgroundAlphaChange);
        textAlpha = (int) (255f-textAlphaChange);
        window = class_310.method_1551().method_22683();
        int winX = window.method_4486();
        int winY = window.method_4502();
        class_332.method_25294(matrixStack, 0, 0, winX, winY, toHex(backgroundAlpha, 0, 0, 0));
        // One frame per 7 ticks, and frame 13 holds from tick 91. The int clamp overload keeps the
        // file name as last_stand_7.png rather than last_stand_7.0.png.
        currentImage = (int)elapsedTime / 7;
            if (elapsedTime <= (beforeFadingSeconds*20) + (textFadingSeconds*20)){
              class_2960 imageID = new class_2960(LastStandCU.MOD_ID, "textures/gui/totem_animation/last_stand_" + clamp(currentImage, 0, 13) + ".png");

              RenderSystem.enableBlend();
              RenderSystem.defaultBlendFunc();
              RenderSystem.setShaderTexture(0, imageID);
              RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, (float) textAlpha / 255);
              class_332.method_25290(matrixStack, 0, 0, 0.0f, 0.0f, winX, winY, winX, winY);
              RenderSystem.setShaderColor(1.0f, 1.0f, 1.0f, 1.0f);
              RenderSystem.disableBlend();
            }
            if (animationActive && elapsedTime > ((beforeFadingSeconds*20) + (backgroundFadingSeconds*20)) && elapsedTime > ((beforeFadingSeconds*20) + (textFadingSeconds*20))){
                animationActive = false;
            }
        });
    }
    /**
     * Counts in the same clock units as the callback; calling it during an animation restarts it
     * from tick 0.
     */
    public static void start() {
        starterTime = class_156.method_658() / 50L;
        maximumBackgroundAlpha =  (int)(255f * backgroundAlphaMulti);
        animationActive = true;
        elapsedTime = 0;
        backgroundAlphaChange = 255f;
        textAlphaChange = 255f;
    }
    public static void stop() {
        animationActive = false;
        elapsedTime = (beforeFadingSeconds*20)+(backgroundFadingSeconds*20)+99999;
    }
    /**
     * Sets animationActive whenever it is off or elapsedTime is still inside a window. The next
     * frame recomputes elapsedTime from the old starterTime and clears the flag again if it is
     * past the new windows. A lengthened fade can therefore revive a finished overlay: after
     * finishing at 230 with background fading raised to 10 s, a frame at 240 gives alpha about 38.
     */
    public static void checkAnimationStatus() {
              if (!animationActive || elapsedTime <= ((beforeFadingSeconds*20) + (backgroundFadingSeconds*20)) || elapsedTime <= ((beforeFadingSeconds*20) + (textFadingSeconds*20))){
                animationActive = true;
    }
}

}
