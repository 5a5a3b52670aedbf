/*
 * Replaces the handling of a floating item with this mod's reaction when the item matches one
 * fixed item constant. The reaction starts the animation, stops the mod's earlier sounds, and then
 * plays whichever sounds are enabled. Cancelling at the head skips the original method for that
 * item, while other items run it unchanged.
 */
package cymeno.laststandcu.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_757;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import cymeno.laststandcu.client.ClientSound;
import cymeno.laststandcu.client.LastStandCUClient;
import cymeno.laststandcu.client.TotemUseAnimation;

@Environment(EnvType.CLIENT)
@Mixin(class_757.class)
public class OnTotemRenderMixin {
    @Inject(method = "method_3189", at = @At("HEAD"), cancellable = true)
    private void onTotemUse(class_1799 floatingItem, CallbackInfo ci) {
        if (!floatingItem.method_31574(class_1802.field_8288)) return;
        TotemUseAnimation.start();

        ClientSound.stopMyLastStandSoundsPlease();

        // Each sound has its own client flag, read at every trigger, so a changed setting applies
        // from the next trigger on.
        if (LastStandCUClient.enableDroneSound) ClientSound.playSound(ClientSound.LAST_STAND_DRONE);
        if (LastStandCUClient.enableHeartbeatSound) ClientSound.playSound(ClientSound.LAST_STAND_HEARTBEAT);
        ci.cancel();
    }
}
