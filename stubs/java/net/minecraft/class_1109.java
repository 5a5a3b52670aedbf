// Stand-in for Minecraft's positioned sound instance.
package net.minecraft;

public class class_1109 implements class_1113 {
    private final class_3414 event;
    private final double x, y, z;

    /**
     * Drops category, volume and pitch, which Minecraft's sound instance keeps.
     */
    public class_1109(class_3414 event, class_3419 category, float volume, float pitch, class_2338 pos) {
        this(event, pos.x + 0.5, pos.y + 0.5, pos.z + 0.5);
    }

    public class_1109(class_3414 event, double x, double y, double z) {
        this.event = event;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override public class_2960 method_4775() { return event.id; }
    @Override public double method_4784() { return x; }
    @Override public double method_4779() { return y; }
    @Override public double method_4778() { return z; }
}
