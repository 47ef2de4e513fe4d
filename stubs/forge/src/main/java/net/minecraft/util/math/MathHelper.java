// Stand-in for Minecraft's math helper.
package net.minecraft.util.math;

public class MathHelper {
    public static double func_191273_b(double a, double b) {
        return (a % b + b) % b;
    }

    public static float func_188207_b(float a, float b) {
        return (a % b + b) % b;
    }

    public static int func_188209_b(int degrees) {
        return Math.floorMod(degrees + 180, 360) - 180;
    }
}
