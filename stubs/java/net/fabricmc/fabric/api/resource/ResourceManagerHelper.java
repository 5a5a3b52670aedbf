// Stand-in for Fabric API's resource manager helper: the built-in packs that mods register.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.class_2960;

public final class ResourceManagerHelper {
    public static final List<String> builtinPacks = new ArrayList<>();

    /** Registers the pack only where the mod holds resourcepacks/<path>/pack.mcmeta. */
    public static boolean registerBuiltinResourcePack(class_2960 id, ModContainer container, String name, ResourcePackActivationType type) {
        if (!container.holds("resourcepacks/" + id.path + "/pack.mcmeta")) return false;
        return builtinPacks.add(id + " \"" + name + "\" " + type);
    }
}
