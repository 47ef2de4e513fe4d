// Stand-in for Minecraft's kind of action result.
package net.minecraft.util;

public enum ActionResultType {
    /**
     * Only SUCCESS here.
     */
    SUCCESS
}
