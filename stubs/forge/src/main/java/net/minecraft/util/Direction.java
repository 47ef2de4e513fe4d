// Stand-in for Minecraft's direction.
package net.minecraft.util;

public enum Direction {
    /**
     * No DOWN or UP here, unlike Minecraft's six-value enum.
     */
    SOUTH, WEST, NORTH, EAST;

    public int func_176736_b() {
        return ordinal();
    }
}
