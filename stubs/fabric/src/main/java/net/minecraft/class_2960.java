// Stand-in for Minecraft's identifier.
package net.minecraft;

public class class_2960 {
    public final String name;

    public class_2960(String name) {
        // Kept unparsed here.
        this.name = name;
    }
}
