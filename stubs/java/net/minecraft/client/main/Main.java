// Stand-in for Minecraft's client start-up and its host: makes the client, runs the mods' entrypoints, then does the host commands.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1109;
import net.minecraft.class_1297;
import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_4587;

public class Main {
    private static final class_3414 TOTEM_USE = new class_3414(new class_2960("minecraft", "item.totem.use"));

    /**
     * Minecraft's start-up has no such method: it reads launch arguments and opens the game
     * window, with no command loop reading host input.
     */
    public static void run(InputStream commands) throws Exception {
        class_310 client = new class_310();
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        ClothConfigScreen screen = null;
        BufferedReader reader = new BufferedReader(new InputStreamReader(commands));
        for (String line; (line = reader.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "totem" -> {
                        class_1297 player = words.length == 4 ? new class_1297(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])) : client.field_1724;
                        client.particleManager.method_3051(player, class_2398.field_11220, 30);
                        client.method_1483().method_4873(new class_1109(TOTEM_USE, player.x, player.y, player.z));
                        if (player == client.field_1724) client.gameRenderer.method_3189(new class_1799(class_1802.field_8288));
                    }
                    case "wait" -> {
                        class_156.passTicks(Integer.parseInt(words[1]));
                        // Minecraft fires this callback on each rendered frame, not once per wait,
                        // and passes the real tick delta rather than a fixed zero.
                        HudRenderCallback.EVENT.invoker().onHudRender(new class_4587(), 0);
                    }
                    case "respawn" -> client.field_1724.method_7331();
                    case "packs" -> ResourceManagerHelper.builtinPacks.forEach(pack -> System.out.println("pack " + pack));
                    case "config" -> {
                        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
                            screen = (ClothConfigScreen) api.getModConfigScreenFactory().create(null);
                            System.out.println(screen.title);
                            for (int i = 0; i < screen.entries.size(); i++) System.out.println((i + 1) + " " + screen.entries.get(i));
                        }
                    }
                    case "set" -> screen.entries.get(Integer.parseInt(words[1]) - 1).type(words[2]);
                    case "save" -> screen.save();
                    default -> System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + line + ": " + e);
            }
        }
    }
}
