// Stand-in for Minecraft's entity.
package net.minecraft.entity;

import net.minecraft.world.World;

/**
 * Concrete here, whereas Minecraft's Entity is abstract.
 */
public class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public double field_70165_t;
    public double field_70161_v;

    public World func_130014_f_() {
        return this.field_70170_p;
    }
}
