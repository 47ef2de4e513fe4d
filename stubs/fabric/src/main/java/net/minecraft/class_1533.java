// Stand-in for Minecraft's item frame.
package net.minecraft;

public class class_1533 extends class_1297 {
    public class_2350 facing;

    public class_2350 method_5735() {
        return this.facing;
    }
}
