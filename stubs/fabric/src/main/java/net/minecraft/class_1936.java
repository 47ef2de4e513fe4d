// Stand-in for Minecraft's world interface.
package net.minecraft;

public interface class_1936 {
}
