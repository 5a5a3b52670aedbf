// Stand-in for Minecraft's particle effect.
package net.minecraft;

/**
 * A class here; Minecraft's particle effect is an interface.
 */
public class class_2394 {
    private final class_2960 id;

    public class_2394(class_2960 id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
