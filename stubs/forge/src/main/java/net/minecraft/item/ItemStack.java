// Stand-in for Minecraft's item stack.
package net.minecraft.item;

import net.minecraft.entity.item.ItemFrameEntity;

/**
 * Holds no count, unlike Minecraft's item stack.
 */
public class ItemStack {
    public final Item item;
    public ItemFrameEntity frame;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean func_82839_y() {
        return this.frame != null;
    }

    public ItemFrameEntity func_82836_z() {
        return this.frame;
    }
}
