/*
 * Registers two sound events when the class is loaded, plays either one at
 * mc.field_1724.method_23312(), and keeps a handle to the last instance of each so both can be
 * stopped together. init() has no body: calling it only forces class loading, so the static
 * registrations run during client startup. Playing and stopping only log a warning while
 * mc.method_1483() or mc.field_1724 is null.
 */
package cymeno.laststandcu.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1109;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

import cymeno.laststandcu.LastStandCU;

@Environment(EnvType.CLIENT)
public class ClientSound {
    /**
     * Builds an identifier in the mod's namespace from id and registers a new event under it; the
     * constants below hold what method_10230 returns.
     */
    public static class_3414 registerSound(String id) {
        class_2960 identifier = new class_2960(LastStandCU.MOD_ID, id);
        return class_2378.method_10230(class_2378.field_11156, identifier, new class_3414(identifier));
    }
    public static final class_3414 LAST_STAND_DRONE = registerSound("laststanddrone");
    public static final class_3414 LAST_STAND_HEARTBEAT = registerSound("laststandheartbeat");
    public static class_1109 droneSoundInstance;
    public static class_1109 heartbeatSoundInstance;

    public static void init(){
    }

    public static void playSound(class_3414 event){
        class_310 mc = class_310.method_1551();
        if (mc.method_1483() != null && mc.field_1724 != null){
            class_2338 playerPos = mc.field_1724.method_23312();
            class_1109 sound = new class_1109(event, class_3419.field_15248, 1F, 1f, playerPos);
            // Keep the instances so they can be stopped later
            if (event.equals(LAST_STAND_DRONE)){
                droneSoundInstance = sound;
            }
            if (event.equals(LAST_STAND_HEARTBEAT)){
                heartbeatSoundInstance = sound;
            }
            mc.method_1483().method_4873(sound);
        }
        else {
            LastStandCU.LOGGER.warn("Sound manager or player is null");
        }
    }

    /**
     * Stops only the most recently played instance of each event, because playSound overwrites the
     * stored handle on every call; a null handle means that event was never played.
     */
    public static void stopMyLastStandSoundsPlease(){
        class_310 mc = class_310.method_1551();
        if (mc.method_1483() != null && mc.field_1724 != null){
            if (droneSoundInstance != null) {
                mc.method_1483().method_4870(droneSoundInstance);
            }
            if (heartbeatSoundInstance != null) {
                mc.method_1483().method_4870(heartbeatSoundInstance);
            }
        }
        else {
            LastStandCU.LOGGER.warn("Sound manager or player is null");
        }
    }
}
