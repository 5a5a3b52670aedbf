// Stand-in for Minecraft's sprite.
package net.minecraft;

public class class_1058 {
}
