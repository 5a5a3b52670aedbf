/*
 * Holds the user settings, keeps them as pretty-printed JSON in config/last-stand-cu.json relative
 * to the working directory, and copies them into the live fields of TotemUseAnimation and
 * LastStandCUClient. ModConfig's own static fields are a staging copy: load() and the settings
 * screen write them, save() serializes them through ConfigData, and apply() pushes them to the
 * live classes. The screen shows the live values, so staged edits that were never applied do not
 * appear there.
 */
package cymeno.laststandcu.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_2585;
import net.minecraft.class_437;

import cymeno.laststandcu.LastStandCU;

@Environment(EnvType.CLIENT)
public class ModConfig implements ModMenuApi {
    private static Path CONFIG_PATH = Path.of("config", LastStandCU.MOD_ID + ".json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Staging values: changing them has no effect on TotemUseAnimation or LastStandCUClient until
     * apply() copies them.
     */
    public static boolean enableBackground = true;
    public static boolean enableSmoothAppear = false;
    public static boolean enableDroneSound = true;

    public static boolean enableHeartbeatSound = true;

    public static boolean enableOwnTotemParticles = false;
    /**
     * Fraction from 0 to 1 when set by the screen slider (percent / 100); a value loaded from JSON
     * is used as is, with no range check.
     */
    public static float backgroundAlphaMulti = 0.5f;
     /**
      * Seconds, clamped to 0..100 when set from the screen; TotemUseAnimation multiplies them by
      * 20 to compare against its tick count.
      */
     public static int beforeFadingSeconds = 5;
    public static int backgroundFadingSeconds = 6;
    public static int textFadingSeconds = 6;

    /**
     * Creates the file from the current values when it is missing; otherwise parses it and copies
     * every field into the staging fields before apply(). Any failure is logged and leaves the
     * fields unchanged, because copying starts only after parsing succeeds.
     */
    public static void load() {
        try {
            if (!Files.exists(CONFIG_PATH)) {
                LastStandCU.LOGGER.info("Creating config for Last Stand mod");
                // Only writes the file; apply() is not called, so the live fields keep their own
                // initializers, which equal these defaults.
                save();
            } else {
                ConfigData data;
                try (Reader json = Files.newBufferedReader(CONFIG_PATH)) {
                    // Keys absent from the JSON keep ConfigData's initializers, because Gson
                    // builds the object through its no-argument constructor; an empty file makes
                    // fromJson return null, so the next line throws and the outer catch logs it.
                    data = GSON.fromJson(json, ConfigData.class);
                }
                enableBackground = data.enableBackground;
                enableSmoothAppear = data.enableSmoothAppear;
                enableDroneSound = data.enableDroneSound;
                enableHeartbeatSound = data.enableHeartbeatSound;
                enableOwnTotemParticles = data.enableOwnTotemParticles;
                backgroundAlphaMulti = data.backgroundAlphaMulti;
                beforeFadingSeconds = data.beforeFadingSeconds;
                backgroundFadingSeconds = data.backgroundFadingSeconds;
                textFadingSeconds = data.textFadingSeconds;
                apply();
            }
        } catch (Exception e) {
            LastStandCU.LOGGER.error("Last Stand mod config load error: ", e);
        }
    }

    /**
     * Snapshots the staging fields into a ConfigData so the JSON holds exactly its nine keys,
     * creates the config directory if needed, and overwrites the file. Errors are logged and not
     * rethrown, so callers cannot tell whether the write happened.
     */
    public static void save() {
        try {
            ConfigData data = new ConfigData();
            data.enableBackground = enableBackground;
            data.enableSmoothAppear = enableSmoothAppear;
            data.enableDroneSound = enableDroneSound;
            data.enableHeartbeatSound = enableHeartbeatSound;
            data.enableOwnTotemParticles = enableOwnTotemParticles;
            data.backgroundAlphaMulti = backgroundAlphaMulti;
            data.beforeFadingSeconds = beforeFadingSeconds;
            data.backgroundFadingSeconds = backgroundFadingSeconds;
            data.textFadingSeconds = textFadingSeconds;
            String json = GSON.toJson(data);
            // The parent of config/last-stand-cu.json is config; on a fresh install that folder
            // must exist before writeString, which does not create directories.
            Files.createDirectories(CONFIG_PATH.getParent());
            Files.writeString(CONFIG_PATH, json);
        }
        catch (Exception e){
            LastStandCU.LOGGER.error("Last Stand mod config save error: ", e);
        }
    }
    /**
     * Does not recompute TotemUseAnimation.maximumBackgroundAlpha, so a new opacity takes effect
     * at the next start().
     */
    public static void apply(){
        TotemUseAnimation.enableBackground = enableBackground;
        TotemUseAnimation.enableSmoothAppear = enableSmoothAppear;
        LastStandCUClient.enableDroneSound = enableDroneSound;
        LastStandCUClient.enableHeartbeatSound = enableHeartbeatSound;
        LastStandCUClient.enableOwnTotemParticles = enableOwnTotemParticles;
        TotemUseAnimation.backgroundAlphaMulti = backgroundAlphaMulti;
        TotemUseAnimation.beforeFadingSeconds = beforeFadingSeconds;
        TotemUseAnimation.backgroundFadingSeconds = backgroundFadingSeconds;
        TotemUseAnimation.textFadingSeconds = textFadingSeconds;
    }
    /**
     * Returns a factory that builds a Cloth Config screen. Each entry starts from the live value
     * in TotemUseAnimation or LastStandCUClient, and its save consumer writes only the staging
     * field. The saving runnable then applies the values, writes the file and rechecks the
     * animation, so a changed duration can act on an animation already shown.
     */
    public ConfigScreenFactory<class_437> getModConfigScreenFactory() {
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
            .setParentScreen(parent)
            .setTitle(new class_2585("Last Stand mod settings"));
            ConfigCategory general = builder.getOrCreateCategory(new class_2585("Last Stand mod settings category"));
            ConfigEntryBuilder configBuilder = builder.entryBuilder();
            general.addEntry(configBuilder.startBooleanToggle(new class_2585("Enable background"), TotemUseAnimation.enableBackground)
                    .setDefaultValue(true)
                    .setTooltip(new class_2561[]{new class_2585("Show black screen after totem use")})
                    .setSaveConsumer(newValue -> {
                        enableBackground = newValue;
                    })
                    .build());
            general.addEntry(configBuilder.startBooleanToggle(new class_2585("Enable smooth appear"), TotemUseAnimation.enableSmoothAppear)
                    .setDefaultValue(false)
                    .setTooltip(new class_2561[]{new class_2585("May look weird")})
                    .setSaveConsumer(newValue -> {
                        enableSmoothAppear = newValue;
                    })
                    .build());
            general.addEntry(configBuilder.startBooleanToggle(new class_2585("Enable drone sound"), LastStandCUClient.enableDroneSound)
                    .setDefaultValue(true)
                    .setTooltip(new class_2561[]{new class_2585("Play piano sound after totem use")})
                    .setSaveConsumer(newValue -> {
                        enableDroneSound = newValue;
                    })
                    .build());
            general.addEntry(configBuilder.startBooleanToggle(new class_2585("Enable heartbeat sound"), LastStandCUClient.enableHeartbeatSound)
                    .setDefaultValue(true)
                    .setTooltip(new class_2561[]{new class_2585("Play heartbeat sound after totem use")})
                    .setSaveConsumer(newValue -> {
                        enableHeartbeatSound = newValue;
                    })
                    .build());
            general.addEntry(configBuilder.startBooleanToggle(new class_2585("Enable own totem particles"), LastStandCUClient.enableOwnTotemParticles)
                    .setDefaultValue(false)
                    .setTooltip(new class_2561[]{new class_2585("Render your totem particles")})
                    .setSaveConsumer(newValue -> {
                        enableOwnTotemParticles = newValue;
                    })
                    .build());
            // The slider works in whole percent: 0.5 shows as 50, and saving 37 stores 0.37f. The
            // cast truncates, so a loaded 0.375 shows as 37.
            general.addEntry(configBuilder.startIntSlider(new class_2585("Background opacity"), (int) (TotemUseAnimation.backgroundAlphaMulti*100), 0, 100)
                    .setDefaultValue(50)
                    .setTooltip(new class_2561[]{new class_2585("The more, the darker the background. From 0 to 100")})
                    .setSaveConsumer(newValue -> {
                        backgroundAlphaMulti = newValue / 100.0f;
                    })
                    .build());
            general.addEntry(configBuilder.startIntField(new class_2585("Time before fading"), TotemUseAnimation.beforeFadingSeconds)
                    .setDefaultValue(5)
                    .setTooltip(new class_2561[]{new class_2585("(Seconds) Time after which animation will start fading out. Recommended > 5")})
                    .setSaveConsumer(newValue -> {
                        // Typed values outside 0..100 are clamped through the int overload; for
                        // example 250 saves as 100 and -3 as 0.
                        beforeFadingSeconds = TotemUseAnimation.clamp(newValue.intValue(), 0, 100);
                    })
                    .build());
            general.addEntry(configBuilder.startIntField(new class_2585("Background fading time"), TotemUseAnimation.backgroundFadingSeconds)
                    .setDefaultValue(6)
                    .setTooltip(new class_2561[]{new class_2585("(Seconds) Time it takes to make the background fully transparent")})
                    .setSaveConsumer(newValue -> {
                        backgroundFadingSeconds = TotemUseAnimation.clamp(newValue.intValue(), 0, 100);
                    })
                    .build());
            general.addEntry(configBuilder.startIntField(new class_2585("Text fading time"), TotemUseAnimation.textFadingSeconds)
                    .setDefaultValue(6)
                    .setTooltip(new class_2561[]{new class_2585("(Seconds) Time it takes to make the text fully transparent")})
                    .setSaveConsumer(newValue -> {
                        textFadingSeconds = TotemUseAnimation.clamp(newValue.intValue(), 0, 100);
                    })
                    .build());
            // Runs after the entries' save consumers have filled the staging fields; apply() must
            // come before checkAnimationStatus so the recheck compares elapsed time against the
            // new durations.
            builder.setSavingRunnable(() -> {
                apply();
                save();
                TotemUseAnimation.checkAnimationStatus();
            });
            return builder.build();
        };
    }
    /**
     * Gson target whose field names become the JSON keys; renaming a field orphans that key in
     * existing files, and the field then loads with the initializer here.
     */
    @Environment(EnvType.CLIENT)
    private static class ConfigData {
        boolean enableBackground = true;
        boolean enableSmoothAppear = false;
        boolean enableDroneSound = true;
        boolean enableHeartbeatSound = true;
        boolean enableOwnTotemParticles = false;
        float backgroundAlphaMulti = 0.5f;
        int beforeFadingSeconds = 5;
        int backgroundFadingSeconds = 6;
        int textFadingSeconds = 6;
    }
}
