// Stand-in for Minecraft's sound manager: hands sounds on to the sound system.
package net.minecraft;

public class class_1144 {
    private final class_1140 soundSystem = new class_1140();

    public void method_4873(class_1113 sound) {
        soundSystem.method_4854(sound);
    }

    public void method_4870(class_1113 sound) {
        soundSystem.stop(sound);
    }
}
