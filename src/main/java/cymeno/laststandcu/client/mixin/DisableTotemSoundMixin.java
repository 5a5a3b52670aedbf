/*
 * Mutes sounds whose identifier is minecraft:item.totem.use when they play within squared distance
 * 0.5 of the local player, so the same sound at other positions still plays. The check runs at the
 * head of the injected method, and cancelling skips that method for the sound.
 */
package cymeno.laststandcu.client.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1113;
import net.minecraft.class_1140;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_1140.class)
public class DisableTotemSoundMixin {
    @Inject(method = "method_4854", at = @At("HEAD"), cancellable = true)
    private void onPlay(class_1113 sound, CallbackInfo ci) {
        if (sound.method_4775().equals(new class_2960("minecraft", "item.totem.use"))) {
            class_746 player = class_310.method_1551().field_1724;
            // With no local player there is no position to measure against, so the sound is left
            // to play.
            if (player == null) {
                return;
            }
            // Only mute the totem sound played at the local player's own position (squared distance)
            if (player.method_5649(sound.method_4784(), sound.method_4779(), sound.method_4778()) < 0.5)
                ci.cancel();
        }
    }
}
