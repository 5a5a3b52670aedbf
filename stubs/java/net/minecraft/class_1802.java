// Stand-in for Minecraft's item list: the totem of undying.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8288 = new class_1792(new class_2960("minecraft", "totem_of_undying"));
}
