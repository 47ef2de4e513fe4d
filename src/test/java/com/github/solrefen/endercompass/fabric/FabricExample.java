/*
 * Runs the mod's Fabric side by hand, as ForgeExample does for Forge, and prints what a player
 * would see. start picks the environment and empties the client tick listeners and the item
 * registry. It then loads the first main entrypoint named in fabric.mod.json and calls
 * onInitialize. join installs a fresh world and player on the class_310 singleton, which tick,
 * angle and stronghold all read. start must come first, and join before the rest.
 */
package com.github.solrefen.endercompass.fabric;

import java.io.InputStreamReader;
import java.util.Arrays;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.client.ClientTickCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

// The host's part under Fabric: starts the mod's main entrypoint, joins a world, ticks and draws the item.
public class FabricExample {
    /**
     * The arguments are as for ForgeExample: x, z, yaw, a class_2350 constant name, then "x,z"
     * strongholds.
     */
    public static void main(String[] args) throws Exception {
        class_1792 item = start(EnvType.CLIENT);
        class_1657 player = join(item, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Float.parseFloat(args[2]),
            Arrays.stream(args, 4, args.length).map(xz -> xz.split(","))
                .map(xz -> new class_2338(Integer.parseInt(xz[0]), Integer.parseInt(xz[1]))).toArray(class_2338[]::new));
        class_1799 framed = framed(player, class_2350.valueOf(args[3]));
        // Lists every name in the item registry, which start emptied, so only this run's entries
        // appear.
        System.out.println("registered: " + String.join(", ", class_2378.field_11142.entries.keySet())
            + "\nbefore any answer, spinning: " + angle(framed, null));
        tick();
        System.out.println(stronghold());
        for (int i = 0; i < 20; i++) {
            tick();
            angle(player.held, player);
        }
        System.out.println("held, after 20 ticks: " + angle(player.held, player) + "\nframed, facing " + args[3] + ": "
            + angle(framed, null) + "\nneither held nor framed: " + angle(new class_1799(item), null));
        class_1271<class_1799> result = item.method_7836(player.field_6002, player, class_1268.MAIN_HAND);
        // The constant's own name would print as field_5812, so the success case is spelled out.
        System.out.println("use: " + (result.type == class_1269.field_5812 ? "SUCCESS" : result.type)
            + (result.result == player.held ? " with the held stack" : "")
            + "; position known: " + EnderCompassMod.getInstance().hasPos());
        tick();
        System.out.println("after the next tick: " + stronghold());
    }

    // Sets the environment, then creates the main entrypoint that fabric.mod.json names and initializes it.
    public static class_1792 start(EnvType environment) throws Exception {
        FabricLoader.getInstance().environmentType = environment;
        // Each start constructs a new entrypoint. Clearing stops an earlier one's tick listener
        // from firing again and its item from lingering in the registry.
        ClientTickCallback.EVENT.listeners.clear();
        class_2378.field_11142.entries.clear();
        JsonObject json = new Gson().fromJson(new InputStreamReader(
            FabricExample.class.getResourceAsStream("/fabric.mod.json")), JsonObject.class);
        // Takes the first "main" entry. That class needs a public no-argument constructor and must
        // implement ModInitializer, or the reflection or the cast throws.
        String main = json.getAsJsonObject("entrypoints").getAsJsonArray("main").get(0).getAsString();
        ((ModInitializer) Class.forName(main).getConstructor().newInstance()).onInitialize();
        // Gives null rather than an error when nothing was registered under this name, which
        // ForgeTest relies on.
        return class_2378.field_11142.entries.get("ender_compass:ender_compass");
    }

    // Puts the client in a new world with these strongholds and a player holding the item.
    static class_1657 join(class_1792 item, double x, double z, float yaw, class_2338... strongholds) {
        class_1937 world = new class_1937();
        world.strongholds.addAll(Arrays.asList(strongholds));
        class_1657 player = new class_1657();
        player.field_6002 = world;
        player.field_5987 = x;
        player.field_6035 = z;
        player.field_6031 = yaw;
        player.held = new class_1799(item);
        class_310.INSTANCE.field_1687 = world;
        class_310.INSTANCE.player = player;
        return player;
    }

    // A copy of the held stack in a frame at the player's place.
    static class_1799 framed(class_1657 player, class_2350 facing) {
        class_1799 stack = new class_1799(player.held.item);
        stack.frame = new class_1533();
        stack.frame.field_5987 = player.field_5987;
        stack.frame.field_6035 = player.field_6035;
        stack.frame.facing = facing;
        return stack;
    }

    // One game tick: the time moves on, then the client tick event.
    static void tick() {
        // Time moves first so listeners see the new tick. This line throws until join has
        // installed a world.
        class_310.INSTANCE.field_1687.time++;
        ClientTickCallback.EVENT.tick(class_310.INSTANCE);
    }

    // "angle" as drawing reads it, held by the entity given or not.
    static float angle(class_1799 stack, class_1309 holder) {
        // There is no getter after a server start, so this throws there.
        return stack.item.properties.get("angle").call(stack, class_310.INSTANCE.field_1687, holder);
    }

    static String stronghold() {
        class_2338 pos = EnderCompassMod.getInstance().getPos();
        return pos == null ? "no stronghold in reach: the needle spins"
            : "stronghold at " + pos.method_10263() + ", " + pos.method_10260();
    }
}
