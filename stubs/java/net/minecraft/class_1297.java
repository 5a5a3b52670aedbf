// Stand-in for Minecraft's entity: a position.
package net.minecraft;

/**
 * Position is final here; Minecraft's entities move.
 */
public class class_1297 {
    public final double x, y, z;

    public class_1297(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_5649(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public class_2338 method_23312() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
