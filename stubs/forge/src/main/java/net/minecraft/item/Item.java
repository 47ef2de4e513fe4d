// Stand-in for Minecraft's item.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class Item {
    public final ItemGroup group;
    public final Map<String, IItemPropertyGetter> properties = new HashMap<>();
    public String registryName;

    public Item(Item.Properties properties) {
        this.group = properties.group;
    }

    public void func_185043_a(ResourceLocation name, IItemPropertyGetter getter) {
        this.properties.put(name.name, getter);
    }

    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Null here; the game passes with the held stack.
        return null;
    }

    public Item setRegistryName(String name) {
        // Forge throws on a second set; this replaces.
        this.registryName = name;
        return this;
    }

    public static class Properties {
        private ItemGroup group;

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }
    }
}
