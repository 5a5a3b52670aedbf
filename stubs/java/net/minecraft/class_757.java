// Stand-in for Minecraft's game renderer: shows the floating item of a used totem.
package net.minecraft;

public class class_757 {
    public void method_3189(class_1799 floatingItem) {
        System.out.println("floating item " + floatingItem.item);
    }
}
