// Stand-in for Minecraft's entity.
package net.minecraft;

/**
 * Concrete here, whereas Minecraft's entity class is abstract.
 */
public class class_1297 {
    public class_1937 field_6002;
    public float field_6031;
    public double field_5987;
    public double field_6035;

    public class_1937 method_5770() {
        return this.field_6002;
    }
}
