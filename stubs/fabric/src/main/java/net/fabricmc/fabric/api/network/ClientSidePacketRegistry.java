// Stand-in for Fabric API's client packet registry.
package net.fabricmc.fabric.api.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ClientSidePacketRegistry extends PacketRegistry {
    public static final ClientSidePacketRegistry INSTANCE = new ClientSidePacketRegistry();

    public void sendToServer(class_2960 id, class_2540 buf) {
        // Delivered in-process here, never over the network.
        ServerSidePacketRegistry.INSTANCE.receive(id, buf, class_310.INSTANCE.player);
    }
}
