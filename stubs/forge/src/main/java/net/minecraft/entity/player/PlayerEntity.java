// Stand-in for Minecraft's player.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public class PlayerEntity extends LivingEntity {
    public ItemStack held;

    public ItemStack func_184586_b(Hand hand) {
        // Ignores the hand, unlike the game.
        return this.held;
    }
}
