// Stand-in for Minecraft's result of an action.
package net.minecraft;

public class class_1271<T> {
    public final class_1269 type;
    public final T result;

    public class_1271(class_1269 type, T result) {
        this.type = type;
        this.result = result;
    }
}
