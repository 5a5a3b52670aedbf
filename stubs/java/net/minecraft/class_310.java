// Stand-in for Minecraft's client: the window, the local player, the sound manager, the particle manager and the game renderer.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_746 field_1724 = new class_746(0.5, 64, 0.5);
    public final class_702 particleManager = new class_702();
    public final class_757 gameRenderer = new class_757();
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041(480, 270);

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }
}
