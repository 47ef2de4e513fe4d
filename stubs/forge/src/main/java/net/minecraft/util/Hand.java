// Stand-in for Minecraft's hand.
package net.minecraft.util;

public enum Hand {
    /**
     * No OFF_HAND here, unlike Minecraft.
     */
    MAIN_HAND
}
