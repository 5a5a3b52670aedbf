// Stand-in for Fabric Loader's mod container: the root that holds a mod's fabric.mod.json.
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ModContainer {
    private final URL root;

    ModContainer(URL root) {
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
