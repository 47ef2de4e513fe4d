// Stand-in for Minecraft's kind of action result.
package net.minecraft;

public enum class_1269 {
    /**
     * Only one kind here.
     */
    field_5812
}
