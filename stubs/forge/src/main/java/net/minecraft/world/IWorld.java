// Stand-in for Minecraft's world interface.
package net.minecraft.world;

/**
 * Declares no methods, unlike Minecraft's world interface.
 */
public interface IWorld {
}
