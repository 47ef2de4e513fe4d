/*
 * Keeps the client's last known stronghold position in step with the loaded world over a network
 * channel. Each client tick compares the current client world with the one seen last; on a change
 * it clears the position and, if a world is loaded, sends an empty request. The server handler
 * looks up a stronghold near the sender and replies with its block position. The client stores
 * that position on its main thread, where the compass item reads it through getInstance.
 */
package com.github.solrefen.endercompass;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("ender_compass")
public class EnderCompassMod {
    /**
     * Set in the constructor; the item's property getter reaches the shared position only through
     * getInstance.
     */
    private static EnderCompassMod instance;
    private final SimpleChannel channel;

    /**
     * Last client world seen by clientTick; when this is null while a world is loaded, the next
     * tick treats it as a change and sends a new request.
     */
    private World world = null;
    /**
     * Null means unknown, and the compass needle then spins at random.
     */
    private BlockPos pos = null;

    public EnderCompassMod() {
        instance = this;
        this.channel =
            NetworkRegistry.newSimpleChannel(
                new ResourceLocation("ender_compass:channel"),
                this::getNetworkProtocolVersion,
                this::client,
                this::server);

        // @formatter:off
        // Server communication
        this.channel.registerMessage(0, StrongholdRequest.class, this::encodeRequest, this::decodeRequest, this::consumeRequest);
        // Ids 0 and 1 tell the two message types apart on the wire, so both sides have to register
        // them with the same ids.
        this.channel.registerMessage(1, StrongholdPos.class, this::encodePos, this::decodePos, this::consumePos);
        // @formatter:on

        // Register for item registration and client tick events
        FMLJavaModLoadingContext.get().getModEventBus().register(this);
        // The mod bus delivers registerItems and the Forge bus delivers clientTick, so this object
        // is registered on both.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * @return the mod instance
     */
    public static EnderCompassMod getInstance() {
        return instance;
    }

    public BlockPos getPos() {
        return pos;
    }

    public boolean hasPos() {
        return pos != null;
    }

    /**
     * Clearing world as well as pos makes the next clientTick see a changed world and send a fresh
     * request, so using the item refreshes the target.
     */
    public void resetPos() {
        this.world = null;
        this.pos = null;
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new EnderCompassItem(new Item.Properties().func_200916_a(ItemGroup.field_78040_i))
                .setRegistryName("ender_compass:ender_compass")
        );
    }

    // Client world event
    @OnlyIn(Dist.CLIENT) @SubscribeEvent
    public void clientTick(TickEvent.ClientTickEvent event) {
        Minecraft client = Minecraft.func_71410_x();
        // Reference comparison, so loading a different world object counts as a change even in the
        // same dimension.
        if (this.world != client.field_71441_e) {
            // The world has changed
            this.world = client.field_71441_e;
            // Dropped at once so the needle does not point at the previous world's stronghold
            // while the reply is pending.
            this.pos = null;

            // Null on the title screen or after leaving a world; no request is sent then.
            if (this.world != null) {
                this.channel.sendToServer(new StrongholdRequest());
            }
        }
    }

    private String getNetworkProtocolVersion() {
        return "1";
    }

    /**
     * Both version predicates accept any string, so the channel never refuses a peer over its
     * protocol version.
     */
    private boolean client(String networkProtocolVersion) {
        return true;
    }

    private boolean server(String networkProtocolVersion) {
        return true;
    }

    /**
     * The request carries no data; its type alone asks for a position.
     */
    private void encodeRequest(StrongholdRequest msg, PacketBuffer buf) {
    }

    private StrongholdRequest decodeRequest(PacketBuffer buf) {
        return new StrongholdRequest();
    }

    private void consumeRequest(StrongholdRequest msg, Supplier<NetworkEvent.Context> supplier) {
        NetworkEvent.Context ctx = supplier.get();
        // Read the world on the server thread.
        ctx.enqueueWork(() -> {
            PlayerEntity player = ctx.getSender();
            World world = player.func_130014_f_();
            // Looks up a "Stronghold" structure starting from the player's block position in the
            // player's own world.
            BlockPos pos = world.func_72863_F().func_201711_g().func_211403_a(world, "Stronghold", new BlockPos(player), 100, false);
            // With no result no reply is sent, so the client's pos stays null and the needle keeps
            // spinning.
            if (pos != null) {
                this.channel.reply(new StrongholdPos(pos), ctx);
            }
        });
    }

    private void encodePos(StrongholdPos msg, PacketBuffer buf) {
        // Has to mirror decodePos, which reads the same single block position back.
        buf.func_179255_a(msg.getPos());
    }

    private StrongholdPos decodePos(PacketBuffer buf) {
        return new StrongholdPos(buf.func_179259_c());
    }

    private void consumePos(StrongholdPos msg, Supplier<NetworkEvent.Context> supplier) {
        // Assigned on the client's main thread rather than the network thread that received the
        // message.
        supplier.get().enqueueWork(() -> this.pos = msg.getPos());
    }


    /**
     * Empty marker type; encodeRequest writes nothing and decodeRequest rebuilds it from nothing.
     */
    private class StrongholdRequest {
    }

    private class StrongholdPos {
        private final BlockPos pos;

        private StrongholdPos(BlockPos pos) {
            this.pos = pos;
        }

        private BlockPos getPos() {
            return pos;
        }
    }
}
