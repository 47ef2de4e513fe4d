// Stand-in for Fabric API's packet registry.
package net.fabricmc.fabric.api.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class PacketRegistry {
    private final Map<String, BiConsumer<PacketContext, class_2540>> handlers = new HashMap<>();

    public void register(class_2960 id, BiConsumer<PacketContext, class_2540> handler) {
        this.handlers.put(id.name, handler);
    }

    void receive(class_2960 id, class_2540 buf, class_1657 player) {
        // Handled on a network thread; queued work runs after, here.
        List<Runnable> work = new ArrayList<>();
        CompletableFuture.runAsync(() -> this.handlers.get(id.name).accept(new PacketContext() {
            public class_1657 getPlayer() {
                return player;
            }

            public Executor getTaskQueue() {
                // Tasks are only collected here, not posted to the game thread; they run on the
                // caller's thread once join returns.
                return work::add;
            }
        }, buf)).join();
        work.forEach(Runnable::run);
    }
}
