// Stand-in for Minecraft's item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    public final class_1761 group;
    public final Map<String, class_1800> properties = new HashMap<>();

    public class_1792(class_1792.class_1793 settings) {
        this.group = settings.group;
    }

    public void method_7863(class_2960 name, class_1800 getter) {
        this.properties.put(name.name, getter);
    }

    public class_1271<class_1799> method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        // Null here; the game's default passes, returning the stack in hand.
        return null;
    }

    public static class class_1793 {
        private class_1761 group;

        public class_1793 method_7892(class_1761 group) {
            this.group = group;
            return this;
        }
    }
}
