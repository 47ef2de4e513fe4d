// Stand-in for FML's simple channel.
package net.minecraftforge.fml.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class SimpleChannel {
    private final Supplier<String> version;
    private final Predicate<String> client;
    private final Predicate<String> server;
    private final Map<Class<?>, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();
    private final Map<Byte, BiConsumer<PacketBuffer, NetworkEvent.Context>> receivers = new HashMap<>();

    public SimpleChannel(Supplier<String> version, Predicate<String> client, Predicate<String> server) {
        this.version = version;
        this.client = client;
        this.server = server;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, PacketBuffer> encoder,
            Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
        this.encoders.put(type, (msg, buf) -> {
            buf.buf.writeByte(id);
            encoder.accept(type.cast(msg), buf);
        });
        this.receivers.put((byte) id, (buf, context) -> consumer.accept(decoder.apply(buf), () -> context));
    }

    public void sendToServer(Object msg) {
        send(msg, Minecraft.func_71410_x().player);
    }

    public void reply(Object msg, NetworkEvent.Context context) {
        // Ignores the context and handles the message in-process with a null sender, while Forge
        // replies to the context's origin.
        send(msg, null);
    }

    private void send(Object msg, PlayerEntity sender) {
        String version = this.version.get();
        // Versions are tested on every send and a mismatch drops the message silently, while Forge
        // tests them on connection.
        if (this.client.test(version) && this.server.test(version)) {
            PacketBuffer buf = new PacketBuffer(Unpooled.buffer());
            this.encoders.get(msg.getClass()).accept(msg, buf);
            // Handled on a network thread; queued work runs after, here.
            List<Runnable> work = new ArrayList<>();
            CompletableFuture.runAsync(() -> this.receivers.get(buf.buf.readByte()).accept(buf, new NetworkEvent.Context(sender, work))).join();
            work.forEach(Runnable::run);
        }
    }
}
