// Stand-in for Fabric Loader: the mods whose fabric.mod.json is on the class path, their containers and entrypoints.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public final class FabricLoader {
    private static FabricLoader instance;
    private final Map<String, ModContainer> containers = new LinkedHashMap<>();
    private final Map<String, List<String>> entrypoints = new LinkedHashMap<>();

    private FabricLoader() throws Exception {
        ClassLoader loader = FabricLoader.class.getClassLoader();
        for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
            JsonObject mod;
            try (InputStreamReader reader = new InputStreamReader(modJson.openStream())) {
                mod = JsonParser.parseReader(reader).getAsJsonObject();
            }
            String id = mod.get("id").getAsString();
            containers.put(id, new ModContainer(new URL(modJson, ".")));
            JsonObject points = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
            for (String key : points.keySet()) {
                // Reads each entrypoint only as a class name; Fabric Loader also takes objects
                // naming an adapter and a value, which fail here.
                for (JsonElement name : points.getAsJsonArray(key)) entrypoints.computeIfAbsent(key, k -> new ArrayList<>()).add(name.getAsString());
            }
        }
    }

    public static FabricLoader getInstance() {
        if (instance == null) {
            try {
                instance = new FabricLoader();
            } catch (Exception e) {
                throw new IllegalStateException("cannot read the mods", e);
            }
        }
        return instance;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return Optional.ofNullable(containers.get(id));
    }

    /**
     * Declares the checked reflection exceptions, while Fabric Loader's wraps such failures in its
     * unchecked EntrypointException.
     */
    public <T> List<T> getEntrypoints(String key, Class<T> type) throws ReflectiveOperationException {
        List<T> found = new ArrayList<>();
        for (String name : entrypoints.getOrDefault(key, List.of())) {
            found.add(type.cast(Class.forName(name, true, FabricLoader.class.getClassLoader()).getDeclaredConstructor().newInstance()));
        }
        return found;
    }
}
