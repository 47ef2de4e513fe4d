// Stand-in for Minecraft's item stack.
package net.minecraft;

/**
 * Holds no count, unlike Minecraft's item stack.
 */
public class class_1799 {
    public final class_1792 item;
    public class_1533 frame;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_7961() {
        return this.frame != null;
    }

    public class_1533 method_7945() {
        return this.frame;
    }
}
