// Stand-in for Minecraft's block position.
package net.minecraft.util.math;

import net.minecraft.entity.Entity;

/**
 * No y coordinate, unlike Minecraft's three-axis position.
 */
public class BlockPos {
    public final int x;
    public final int z;

    public BlockPos(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public BlockPos(Entity entity) {
        this((int) Math.floor(entity.field_70165_t), (int) Math.floor(entity.field_70161_v));
    }

    public int func_177958_n() {
        return this.x;
    }

    public int func_177952_p() {
        return this.z;
    }
}
