// Stand-in for Minecraft's item frame.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.util.Direction;

public class ItemFrameEntity extends Entity {
    public Direction facing;

    public Direction func_174811_aO() {
        return this.facing;
    }
}
