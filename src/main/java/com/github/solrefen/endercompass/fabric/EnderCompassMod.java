/*
 * Sets up the Fabric side of the same request and reply exchange, using two packet identifiers
 * instead of a registered channel. Unless the Forge loader class and the Forge build of this mod
 * both load, it registers the item, a server handler and, on a client, a packet handler and tick
 * callback. On a world change the client tick clears the position and sends an empty
 * GET_STRONGHOLD packet. The server looks up a stronghold near the sender and answers with
 * SET_STRONGHOLD carrying its block position, which the client stores on its task queue.
 */
package com.github.solrefen.endercompass.fabric;

import io.netty.buffer.ByteBufAllocator;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.client.ClientTickCallback;
import net.fabricmc.fabric.api.network.ClientSidePacketRegistry;
import net.fabricmc.fabric.api.network.PacketContext;
import net.fabricmc.fabric.api.network.ServerSidePacketRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class EnderCompassMod implements ModInitializer {
    /**
     * Client-to-server request id; sender and receiver have to use the same string.
     */
    private static final class_2960 GET_STRONGHOLD = new class_2960("ender_compass:get_stronghold");
    /**
     * Server-to-client reply id carrying one block position.
     */
    private static final class_2960 SET_STRONGHOLD = new class_2960("ender_compass:set_stronghold");
    private static EnderCompassMod instance;

    /**
     * Client-only state, read by the item and cleared by resetPos and clientTick.
     */
    @Environment(EnvType.CLIENT)
    private class_1937 world = null;
    @Environment(EnvType.CLIENT)
    private class_2338 pos = null;

    public EnderCompassMod() {
        instance = this;
    }

    public static EnderCompassMod getInstance() {
        return instance;
    }

    @Environment(EnvType.CLIENT)
    public class_2338 getPos() {
        return pos;
    }

    @Environment(EnvType.CLIENT)
    public boolean hasPos() {
        return pos != null;
    }

    @Environment(EnvType.CLIENT)
    public void resetPos() {
        this.world = null;
        this.pos = null;
    }

    @Override
    public void onInitialize() {
        // If either lookup throws, the catch runs the whole Fabric setup; only when both classes
        // load does this method do nothing. Passing false loads the classes without running their
        // static initializers.
        try {
            ClassLoader classLoader = getClass().getClassLoader();
            // Skip the Fabric setup when Forge's @Mod annotation is present
            Class.forName("net.minecraftforge.fml.common.Mod", false, classLoader);
            // ...and the Forge version of this mod is present as well
            Class.forName("com.github.solrefen.endercompass.EnderCompassMod", false, classLoader);
        } catch (ClassNotFoundException e) {
            class_2378.field_11142.method_10272(
                new class_2960("ender_compass:ender_compass"),
                new EnderCompassItem(
                    new class_1792.class_1793()
                        .method_7892(class_1761.field_7930)
                    )
            );

            // Registered in every environment, while the client handler and tick callback are
            // registered only on a client.
            ServerSidePacketRegistry.INSTANCE.register(GET_STRONGHOLD, this::handleRequest);
            if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {
                ClientSidePacketRegistry.INSTANCE.register(SET_STRONGHOLD, this::handlePos);
                ClientTickCallback.EVENT.register(this::clientTick);
            }
        }
    }

    private void handleRequest(PacketContext ctx, class_2540 data) {
        // Read the world on the server thread.
        ctx.getTaskQueue().execute(() -> {
            class_1657 player = ctx.getPlayer();
            class_1937 world = player.method_5770();
            // With no result no packet is sent, so the client's pos stays null and the needle
            // keeps spinning.
            class_2338 pos = world.method_8398().method_12129().method_12103(world, "Stronghold", new class_2338(player), 100, false);
            if (pos != null) {
                // The buffer holds only the block position, which handlePos reads back with the
                // matching call.
                class_2540 buf = new class_2540(ByteBufAllocator.DEFAULT.buffer());
                buf.method_10807(pos);
                ServerSidePacketRegistry.INSTANCE.sendToPlayer(player, SET_STRONGHOLD, buf);
            }
        });
    }

    @Environment(EnvType.CLIENT)
    private void handlePos(PacketContext ctx, class_2540 buf) {
        // Decoded here, before the task is queued, so the queued task holds only the position and
        // not the buffer.
        class_2338 pos = buf.method_10811();
        ctx.getTaskQueue().execute(() -> this.pos = pos);
    }

    // Client world event
    @Environment(EnvType.CLIENT)
    private void clientTick(class_310 client) {
        // Reference comparison, so any new world object counts as a change; resetPos forces one by
        // nulling world.
        if (this.world != client.field_1687) {
            // The world has changed
            this.world = client.field_1687;
            this.pos = null;

            if (this.world != null) {
                // Zero-capacity buffer: the packet id alone asks for a position.
                ClientSidePacketRegistry.INSTANCE.sendToServer(GET_STRONGHOLD, new class_2540(ByteBufAllocator.DEFAULT.buffer(0, 0)));
            }
        }
    }
}
