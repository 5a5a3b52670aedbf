// Stand-in for Minecraft's local player.
package net.minecraft;

public class class_746 extends class_1297 {
    public class_746(double x, double y, double z) {
        super(x, y, z);
    }

    /**
     * Prints only; Minecraft sends a respawn packet.
     */
    public void method_7331() {
        System.out.println("respawn requested");
    }
}
