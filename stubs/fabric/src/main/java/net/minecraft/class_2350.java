// Stand-in for Minecraft's direction.
package net.minecraft;

public enum class_2350 {
    /**
     * No UP or DOWN here.
     */
    SOUTH, WEST, NORTH, EAST;

    public int method_10161() {
        return ordinal();
    }
}
