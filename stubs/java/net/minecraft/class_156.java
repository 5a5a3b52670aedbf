// Stand-in for Minecraft's util: the game clock, which moves on only when the host lets ticks pass.
package net.minecraft;

public class class_156 {
    private static long millis = System.nanoTime() / 1_000_000;

    public static long method_658() {
        return millis;
    }

    public static void passTicks(int ticks) {
        millis += ticks * 50L;
    }
}
