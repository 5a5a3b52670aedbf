// Stand-in for Minecraft's literal text.
package net.minecraft;

public class class_2585 implements class_2561 {
    private final String text;

    public class_2585(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Bare text; Minecraft's literal text also prints siblings and style.
        return text;
    }
}
