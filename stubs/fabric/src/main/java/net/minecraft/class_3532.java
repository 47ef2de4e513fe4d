// Stand-in for Minecraft's math helper.
package net.minecraft;

public class class_3532 {
    public static double method_15367(double a, double b) {
        return (a % b + b) % b;
    }

    public static float method_15341(float a, float b) {
        return (a % b + b) % b;
    }

    public static int method_15392(int degrees) {
        return Math.floorMod(degrees + 180, 360) - 180;
    }
}
