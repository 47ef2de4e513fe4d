// Stand-in for Minecraft's registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain map with no raw ids, unlike Minecraft's registries.
 */
public class class_2378<T> {
    public static final class_2378<class_1792> field_11142 = new class_2378<>();
    public final Map<String, T> entries = new HashMap<>();

    public T method_10272(class_2960 name, T entry) {
        this.entries.put(name.name, entry);
        return entry;
    }
}
