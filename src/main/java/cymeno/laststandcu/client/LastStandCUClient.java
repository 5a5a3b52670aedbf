/*
 * Runs client startup in a fixed order: load the config first so ModConfig.apply can set the flags
 * below, register the built-in resource pack if the mod container is found, then load ClientSound
 * and hook the HUD animation.
 */
package cymeno.laststandcu.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

import cymeno.laststandcu.LastStandCU;

@Environment(EnvType.CLIENT)
public class LastStandCUClient implements ClientModInitializer {
	/**
	 * These three flags are overwritten by ModConfig.apply; their initial values match
	 * ConfigData's defaults, which matters because load() skips apply() when it only creates the
	 * file.
	 */
	public static boolean enableDroneSound = true;

	public static boolean enableHeartbeatSound = true;

	public static boolean enableOwnTotemParticles = false;

	@Override
	public void onInitializeClient() {
		ModConfig.load();
		FabricLoader.getInstance().getModContainer(LastStandCU.MOD_ID).ifPresent(modContainer -> {
			class_2960 pack = new class_2960(LastStandCU.MOD_ID, "last_stand_totem");
			ResourceManagerHelper.registerBuiltinResourcePack(pack, modContainer, "Last Stand Totem", ResourcePackActivationType.NORMAL);
		});

		ClientSound.init();
		TotemUseAnimation.init();
	}
}
