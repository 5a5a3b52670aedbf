/*
 * Suppresses one particle emitter type for the local player only, and only while
 * enableOwnTotemParticles is off. The check runs at the head of the emitter-creation method, and
 * cancelling it means no emitter is made. Emitters for other entities or other particle types are
 * unaffected.
 */
package cymeno.laststandcu.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_310;
import net.minecraft.class_702;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cymeno.laststandcu.client.LastStandCUClient;

@Environment(EnvType.CLIENT)
@Mixin(class_702.class)
public class TotemParticleMixin {
    @Inject(method = "method_3051(Lnet/minecraft/class_1297;Lnet/minecraft/class_2394;I)V", at = @At("HEAD"), cancellable = true)
    private void OnTotemEmitterCreate(class_1297 entity, class_2394 particle, int lifeTime, CallbackInfo ci) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return;
        }
        // Both comparisons use reference equality, so entity must be the same player object and
        // particle the exact constant instance.
        if (!LastStandCUClient.enableOwnTotemParticles && entity == player && particle == class_2398.field_11220)
            ci.cancel();
    }
}
