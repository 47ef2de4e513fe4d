// Stand-in for Minecraft's client.
package net.minecraft;

public class class_310 {
    public static final class_310 INSTANCE = new class_310();
    public class_1937 field_1687;
    public class_1657 player;
}
