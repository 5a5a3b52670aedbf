/*
 * Runs the mod end to end. Each case writes or deletes the config file, feeds a list of host
 * commands to the launcher, and compares what the client printed with expected sound, particle,
 * fill and texture lines. Output is captured by swapping System.out for one launch. It is then
 * split into the mod's [main] log lines, kept in a static field, and everything else, which run
 * returns. A case must call run before it reads log.
 */
package cymeno.laststandcu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.launch.Launcher;
import org.junit.jupiter.api.Test;

/** Each case starts the stand-in client as ./start does, with the given config file (or none); it returns what the game shows, and keeps the mod's log apart. */
class LastStandTest {
    /**
     * Resolved against the working directory; run deletes it first, so a case sees only the config
     * it passes.
     */
    static final Path CONFIG = Path.of("config", "last-stand-cu.json");
    static final String DRONE = "sound play last-stand-cu:laststanddrone at 0.5 64.5 0.5\n";
    static final String HEARTBEAT = "sound play last-stand-cu:laststandheartbeat at 0.5 64.5 0.5\n";
    /**
     * Mod log lines from the latest run; only meaningful after run returns.
     */
    static String log;

    /**
     * A null config means no file at all, so the mod starts from its defaults; commands are joined
     * with newlines, the last one left without one.
     */
    static String run(String config, String... commands) throws Exception {
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.createDirectories(CONFIG.getParent());
            Files.writeString(CONFIG, config);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream console = System.out;
        System.setOut(new PrintStream(out, true));
        try {
            Launcher.run(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        } finally {
            // Put back in finally, so a launch that throws does not leave later output captured.
            System.setOut(console);
        }
        // Drops every line not starting with [main], leaving the mod's log; the next line does the
        // reverse to give the game's own output.
        log = out.toString().replaceAll("(?m)^(?!\\[main]).*\n", "");
        return out.toString().replaceAll("(?m)^\\[main].*\n", "");
    }

    /**
     * Black fill over the whole 480×270 HUD, the two hex digits being its alpha, from 00 clear to
     * ff opaque.
     */
    static String fill(String alpha) {
        return "fill 0 0 480 270 #" + alpha + "000000\n";
    }

    static String text(int frame, String alpha) {
        return "texture last-stand-cu:textures/gui/totem_animation/last_stand_" + frame + ".png alpha " + alpha + "\n";
    }

    @Test
    void modStartLogsAStartUpLine() throws Exception {
        run(null);
        // The start-up line is one of three, so the pattern accepts any of them.
        assertTrue(log.matches("(?s).*INFO last-stand-cu - (Another casualty|Let's fall into the cave!|Expie)\n.*"));
    }

    @Test
    void clientStartWritesDefaultsRegistersThePackAndHooksTheHud() throws Exception {
        // With no totem popped the hooked HUD still draws, but only a clear 00 fill; 0.5 is the
        // default opacity written to the new file.
        String out = run(null, "packs", "wait 0");
        assertTrue(Files.readString(CONFIG).contains("\"backgroundAlphaMulti\": 0.5"));
        assertEquals("pack last-stand-cu:last_stand_totem \"Last Stand Totem\" NORMAL\n" + fill("00"), out);
    }

    @Test
    void totemPopPlaysBothSoundsStoppingTheEarlierOnesAndHidesTheFloatingTotem() throws Exception {
        // The second pop stops the first pop's two sounds before starting them again.
        assertEquals(DRONE + HEARTBEAT + "sound stop last-stand-cu:laststanddrone\nsound stop last-stand-cu:laststandheartbeat\n"
                + DRONE + HEARTBEAT, run(null, "totem", "totem"));
    }

    @Test
    void hudAnimationHoldsTheBackgroundAndTheLastFrame() throws Exception {
        // After 100 more ticks the animation is still up, held on frame 13, with the background at
        // 7f for the default 0.5 opacity.
        assertEquals(DRONE + HEARTBEAT + fill("7f") + text(0, "1.00") + fill("7f") + text(13, "1.00"), run(null, "totem", "wait 0", "wait 100"));
    }

    @Test
    void totemSoundIsMutedAtTheLocalPlayerOnly() throws Exception {
        String out = run(null, "totem", "totem 0.9 64 0.5", "totem 1.5 64 0.5");
        // split gives one piece more than there are matches, so exactly one totem sound is
        // expected: the pop at 1.5, not the plain one or the one at 0.9.
        assertEquals(1, out.split("item.totem.use").length - 1);
        assertTrue(out.contains("sound play minecraft:item.totem.use at 1.5 64.0 0.5\n"));
    }

    @Test
    void ownTotemParticlesAreHiddenOthersStay() throws Exception {
        String out = run(null, "totem", "totem 10 64 10");
        // Own particles print as "on player for" with no position, so its absence means the local
        // pop made none, while the pop at 10 64 10 kept its line.
        assertFalse(out.contains("on player for"));
        assertTrue(out.contains("particles minecraft:totem_of_undying on player at 10.0 64.0 10.0 for 30 ticks\n"));
    }

    @Test
    void respawnEndsTheAnimation() throws Exception {
        assertTrue(run(null, "totem", "wait 0", "respawn", "wait 1").endsWith("respawn requested\n" + fill("00")));
    }

    @Test
    void settingsScreenListsSavesAndAppliesItsEntries() throws Exception {
        // Entries are set by number: 3 turns the drone off, 6 sets opacity to 100, slider bounds
        // turn -5 into 0 and 150 into 100, and abc is rejected, keeping 0.
        String out = run(null, "config", "set 3 false", "set 6 100", "set 7 -5", "set 8 150", "set 7 abc", "save", "totem", "wait 0");
        assertTrue(out.contains("\n1 Enable background: true (default true) [Show black screen after totem use]\n"));
        assertTrue(out.contains("\n6 Background opacity: 50 (default 50) ["));
        assertTrue(out.contains("\n9 Text fading time: 6 (default 6) ["));
        assertTrue(out.contains("error: set 7 abc"));
        String saved = Files.readString(CONFIG);
        assertTrue(saved.contains("\"enableDroneSound\": false") && saved.contains("\"backgroundAlphaMulti\": 1.0"));
        assertTrue(saved.contains("\"beforeFadingSeconds\": 0") && saved.contains("\"backgroundFadingSeconds\": 100"));
        // Applied without a restart: the next pop plays only the heartbeat and draws an opaque ff
        // fill.
        assertTrue(out.endsWith("\n" + HEARTBEAT + fill("ff") + text(0, "1.00")));
    }

    @Test
    void configFileIsReadWithMissingKeysKeepingTheirDefaults() throws Exception {
        assertEquals(HEARTBEAT + fill("ff") + text(0, "1.00"), run("{\"enableDroneSound\": false, \"backgroundAlphaMulti\": 1.0}", "totem", "wait 0"));
    }

    @Test
    void unreadableConfigIsLoggedAndTheDefaultsKept() throws Exception {
        // An empty file and a cut-off object both fail to parse; each must log the error and keep
        // the defaults, seen as both sounds and the 7f fill.
        for (String config : new String[] {"", "{"}) {
            assertTrue(run(config, "totem", "wait 0").endsWith("\n" + DRONE + HEARTBEAT + fill("7f") + text(0, "1.00")));
            assertTrue(log.contains("ERROR last-stand-cu - Last Stand mod config load error"));
        }
    }

    @Test
    void fadesRunAfterTheHoldAndTheAnimationStaysOnUntilTheLongerFadeEnds() throws Exception {
        // The expected values fit 20 ticks a second, with waits adding up to ticks 20, 40, 60, 61
        // and 161. At 40, text is at 0.50 of its 2 s fade and the background at 5f (95), three
        // quarters of 7f (127) for the 4 s fade. At 60 text reaches 0.00 and the background 3f, at
        // 61 only the fill is left, and by 161 both fades are past and the fill is clear.
        String out = run("{\"beforeFadingSeconds\": 1, \"backgroundFadingSeconds\": 4, \"textFadingSeconds\": 2}",
                "totem", "wait 20", "wait 20", "wait 20", "wait 1", "wait 100");
        assertTrue(out.endsWith(fill("7f") + text(2, "1.00") + fill("5f") + text(5, "0.50") + fill("3f") + text(8, "0.00")
                + fill("3d") + fill("00")));
    }

    @Test
    void backgroundOffDrawsOnlyTheText() throws Exception {
        assertTrue(run("{\"enableBackground\": false}", "totem", "wait 0").endsWith(HEARTBEAT + fill("00") + text(0, "1.00")));
    }

    @Test
    void smoothAppearFadesBackgroundAndTextIn() throws Exception {
        // In the expected values the appear takes 5 ticks: at tick 2, 2/5 gives text 0.40 and the
        // background 32 (50 of 127); at tick 5 both are full.
        String out = run("{\"enableSmoothAppear\": true}", "totem", "wait 0", "wait 2", "wait 3");
        assertTrue(out.endsWith(fill("00") + text(0, "0.00") + fill("32") + text(0, "0.40") + fill("7f") + text(0, "1.00")));
    }

    @Test
    void eachSoundAndOwnParticlesFollowTheirSwitch() throws Exception {
        // Drone off leaves only the heartbeat, and heartbeat off only the drone; own particles on
        // adds their line ahead of the sounds.
        assertEquals(HEARTBEAT, run("{\"enableDroneSound\": false}", "totem"));
        assertEquals(DRONE, run("{\"enableHeartbeatSound\": false}", "totem"));
        assertEquals("particles minecraft:totem_of_undying on player for 30 ticks\n" + DRONE + HEARTBEAT, run("{\"enableOwnTotemParticles\": true}", "totem"));
    }

    @Test
    void savingBringsBackAnAnimationWhoseNewDurationsHaveNotRunOut() throws Exception {
        // Waits reach tick 41, past the 1 s fades, so the animation has ended; saving a 10 s hold
        // puts tick 41 back inside it, and frame 5 draws again at full alpha.
        String out = run("{\"beforeFadingSeconds\": 0, \"backgroundFadingSeconds\": 1, \"textFadingSeconds\": 1}",
                "totem", "wait 21", "wait 20", "config", "set 7 10", "save", "wait 0");
        assertTrue(out.endsWith(fill("7f") + text(5, "1.00")));
    }
}
