// Stand-in for Fabric Loader's launcher: boots Mixin, loads game and mod classes through its transformer, starts the stand-in client.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collections;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Launcher {
    static IMixinTransformer transformer;
    static GameClassLoader loader;

    public static void main(String[] args) throws Exception {
        run(System.in);
    }

    /** One start of the client, reading host commands from the stream; each start has its own class loader, so game and mod state start fresh. */
    public static synchronized void run(InputStream commands) throws Exception {
        loader = new GameClassLoader();
        if (transformer == null) {
            MixinBootstrap.init();
            for (URL modJson : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (InputStreamReader reader = new InputStreamReader(modJson.openStream())) {
                    JsonElement mixins = JsonParser.parseReader(reader).getAsJsonObject().get("mixins");
                    if (mixins != null) mixins.getAsJsonArray().forEach(config -> Mixins.addConfiguration(config.getAsString()));
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        Class.forName("net.minecraft.client.main.Main", true, loader).getMethod("run", InputStream.class).invoke(null, commands);
    }

    /** Defines the game, stand-in and mod classes itself, passing their bytes through the Mixin transformer; leaves the rest to its parent. */
    static final class GameClassLoader extends ClassLoader {
        GameClassLoader() {
            super(Launcher.class.getClassLoader());
        }

        static boolean isGame(String name) {
            return name.startsWith("net.minecraft.") || name.startsWith("com.mojang.") || name.startsWith("cymeno.")
                    || name.startsWith("com.terraformersmc.") || name.startsWith("me.shedaniel.")
                    || name.startsWith("net.fabricmc.") && !name.startsWith("net.fabricmc.loader.launch.");
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (!isGame(name)) return super.loadClass(name, resolve);
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded != null) return loaded;
                byte[] bytes = MixinService.classBytes(name);
                if (bytes == null) throw new ClassNotFoundException(name);
                bytes = transformer.transformClassBytes(name, name, bytes);
                return defineClass(name, bytes, 0, bytes.length);
            }
        }
    }
}
