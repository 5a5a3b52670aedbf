// Stand-in for Minecraft's particle manager: prints the emitters it adds.
package net.minecraft;

public class class_702 {
    public void method_3051(class_1297 entity, class_2394 particle, int maxAge) {
        String on = entity == class_310.method_1551().field_1724 ? "player" : "player at " + entity.x + " " + entity.y + " " + entity.z;
        System.out.println("particles " + particle + " on " + on + " for " + maxAge + " ticks");
    }
}
