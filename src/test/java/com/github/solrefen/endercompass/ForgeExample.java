/*
 * Runs the mod's Forge side by hand from the command line and prints what a player would see.
 * start picks the side, empties both event buses, constructs the mod and keeps the first item its
 * registry handler adds. join builds a fresh world holding the given strongholds and a player
 * holding that item, then installs both on the Minecraft singleton. tick, angle and stronghold all
 * read through that singleton and EnderCompassMod.getInstance(), so start must come first and join
 * must come before the rest.
 */
package com.github.solrefen.endercompass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemFrameEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.Environment;

// The host's part under Forge: starts the mod as FML does, joins a world, ticks and draws the item.
public class ForgeExample {
    /**
     * Arguments are x, z, yaw, a Direction constant name for the frame, then any number of "x,z"
     * strongholds, for example 8 8 0 EAST 1600,1000 -1500,1500. Fewer than four arguments, a
     * lower-case direction or a pair without a comma throws.
     */
    public static void main(String[] args) {
        Item item = start(Dist.CLIENT);
        PlayerEntity player = join(item, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Float.parseFloat(args[2]),
            Arrays.stream(args, 4, args.length).map(xz -> xz.split(","))
                .map(xz -> new BlockPos(Integer.parseInt(xz[0]), Integer.parseInt(xz[1]))).toArray(BlockPos[]::new));
        ItemStack framed = framed(player, Direction.valueOf(args[3]));
        System.out.println("registered: " + item.registryName + "\nbefore any answer, spinning: " + angle(framed, null));
        tick();
        System.out.println(stronghold());
        // Each tick reads the held angle and discards it, as drawing would. ForgeTest shows that a
        // second read within one tick returns the same value, so only ticks move the needle.
        for (int i = 0; i < 20; i++) {
            tick();
            angle(player.held, player);
        }
        System.out.println("held, after 20 ticks: " + angle(player.held, player) + "\nframed, facing " + args[3] + ": "
            + angle(framed, null) + "\nneither held nor framed: " + angle(new ItemStack(item), null));
        ActionResult<ItemStack> result = item.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
        System.out.println("use: " + result.type + (result.result == player.held ? " with the held stack" : "")
            + "; position known: " + EnderCompassMod.getInstance().hasPos());
        tick();
        System.out.println("after the next tick: " + stronghold());
    }

    // Sets the side, constructs the @Mod class and posts the item registry event on the mod bus.
    static Item start(Dist dist) {
        Environment.get().dist = dist;
        // Every call to start builds a new mod. Clearing drops the handlers an earlier instance
        // subscribed, which would otherwise also run on each post.
        MinecraftForge.EVENT_BUS.listeners.clear();
        FMLJavaModLoadingContext.get().getModEventBus().listeners.clear();
        new EnderCompassMod();
        List<Item> items = new ArrayList<>();
        // The registrar only collects, so get(0) throws if the mod registers no item, and any item
        // after the first is ignored.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegistryEvent.Register<Item>(items::add));
        return items.get(0);
    }

    // Puts the client in a new world with these strongholds and a player holding the item.
    static PlayerEntity join(Item item, double x, double z, float yaw, BlockPos... strongholds) {
        World world = new World();
        world.strongholds.addAll(Arrays.asList(strongholds));
        PlayerEntity player = new PlayerEntity();
        player.field_70170_p = world;
        player.field_70165_t = x;
        player.field_70161_v = z;
        player.field_70177_z = yaw;
        player.held = new ItemStack(item);
        Minecraft.func_71410_x().field_71441_e = world;
        Minecraft.func_71410_x().player = player;
        return player;
    }

    // A copy of the held stack in a frame at the player's place.
    static ItemStack framed(PlayerEntity player, Direction facing) {
        // A separate stack, so giving it a frame does not make the held stack read as framed.
        ItemStack stack = new ItemStack(player.held.item);
        stack.frame = new ItemFrameEntity();
        stack.frame.field_70165_t = player.field_70165_t;
        stack.frame.field_70161_v = player.field_70161_v;
        stack.frame.facing = facing;
        return stack;
    }

    // One game tick: the time moves on, then the client tick event.
    static void tick() {
        // Time advances before the handlers run, so they see the new tick. This line throws until
        // join has installed a world.
        Minecraft.func_71410_x().field_71441_e.time++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent());
    }

    // "angle" as drawing reads it, held by the entity given or not.
    static float angle(ItemStack stack, LivingEntity holder) {
        // A dedicated-server start registers no "angle" getter, so this throws there. A null
        // holder with no frame reads 0 in ForgeTest.
        return stack.item.properties.get("angle").call(stack, Minecraft.func_71410_x().field_71441_e, holder);
    }

    /**
     * A null position prints as no answer, whether none was in reach or use cleared it and no tick
     * has come since.
     */
    static String stronghold() {
        BlockPos pos = EnderCompassMod.getInstance().getPos();
        return pos == null ? "no stronghold in reach: the needle spins"
            : "stronghold at " + pos.func_177958_n() + ", " + pos.func_177952_p();
    }
}
