// Stand-in for Minecraft's block position.
package net.minecraft;

public class class_2338 {
    /**
     * Only x and z here; the game's also has y.
     */
    public final int x;
    public final int z;

    public class_2338(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public class_2338(class_1297 entity) {
        this((int) Math.floor(entity.field_5987), (int) Math.floor(entity.field_6035));
    }

    public int method_10263() {
        return this.x;
    }

    public int method_10260() {
        return this.z;
    }
}
