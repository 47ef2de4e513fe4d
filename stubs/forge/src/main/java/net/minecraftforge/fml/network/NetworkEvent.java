// Stand-in for FML's network event.
package net.minecraftforge.fml.network;

import java.util.List;

import net.minecraft.entity.player.PlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final PlayerEntity sender;
        private final List<Runnable> work;

        public Context(PlayerEntity sender, List<Runnable> work) {
            this.sender = sender;
            this.work = work;
        }

        public PlayerEntity getSender() {
            return this.sender;
        }

        public void enqueueWork(Runnable work) {
            // Returns nothing, unlike Forge, whose enqueueWork returns a CompletableFuture.
            this.work.add(work);
        }
    }
}
