// Stand-in for Fabric API's client tick event.
package net.fabricmc.fabric.api.event.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public interface ClientTickCallback {
    Event EVENT = new Event();

    void tick(class_310 client);

    class Event implements ClientTickCallback {
        /**
         * Public and clearable here; Fabric API's events allow no listener removal.
         */
        public final List<ClientTickCallback> listeners = new ArrayList<>();

        public void register(ClientTickCallback listener) {
            this.listeners.add(listener);
        }

        public void tick(class_310 client) {
            for (ClientTickCallback listener : this.listeners) {
                listener.tick(client);
            }
        }
    }
}
