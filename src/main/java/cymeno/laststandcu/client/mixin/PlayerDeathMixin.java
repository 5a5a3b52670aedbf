/*
 * Stops the animation that OnTotemRenderMixin starts, doing so after the injected method of the
 * local player class finishes.
 */
package cymeno.laststandcu.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cymeno.laststandcu.client.TotemUseAnimation;

@Environment(EnvType.CLIENT)
@Mixin(class_746.class)
public class PlayerDeathMixin {
    /**
     * A TAIL injection only runs when the method returns normally, so a thrown exception leaves
     * the animation running.
     */
    @Inject(method = "method_7331", at = @At("TAIL"))
    private void onRespawn(CallbackInfo ci) {
        TotemUseAnimation.stop();
    }
}
