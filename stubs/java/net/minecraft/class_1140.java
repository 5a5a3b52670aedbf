// Stand-in for Minecraft's sound system: resolves a sound's id against the sounds.json files and prints what it plays and stops.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.Set;

public class class_1140 {
    private final Set<class_1113> playing = new HashSet<>();

    public void method_4854(class_1113 sound) {
        class_2960 id = sound.method_4775();
        // Every minecraft sound counts as known without a check and unknown ones are printed,
        // unlike Minecraft, which looks each id up in its loaded sound sets and logs a warning.
        if (!id.namespace.equals("minecraft") && !known(id)) {
            System.out.println("sound unknown " + id);
            return;
        }
        playing.add(sound);
        System.out.println("sound play " + id + " at " + sound.method_4784() + " " + sound.method_4779() + " " + sound.method_4778());
    }

    public void stop(class_1113 sound) {
        if (playing.remove(sound)) System.out.println("sound stop " + sound.method_4775());
    }

    /** Listed in assets/<namespace>/sounds.json, with every file it names there. */
    private static boolean known(class_2960 id) {
        ClassLoader resources = class_1140.class.getClassLoader();
        try (InputStream in = resources.getResourceAsStream("assets/" + id.namespace + "/sounds.json")) {
            if (in == null) return false;
            JsonObject sounds = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            if (!sounds.has(id.path)) return false;
            for (JsonElement file : sounds.getAsJsonObject(id.path).getAsJsonArray("sounds")) {
                String[] name = file.getAsString().split(":", 2);
                String path = name.length == 2 ? "assets/" + name[0] + "/sounds/" + name[1] : "assets/minecraft/sounds/" + name[0];
                if (resources.getResource(path + ".ogg") == null) return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
