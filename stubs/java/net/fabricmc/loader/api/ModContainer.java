// Stand-in for Fabric Loader's mod container: a mod's id and the root that holds its fabric.mod.json.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ModContainer {
    public final String id;
    private final URL root;

    ModContainer(String id, URL root) {
        this.id = id;
        this.root = root;
    }

    public boolean holds(String file) {
        try (InputStream in = new URL(root, file).openStream()) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
