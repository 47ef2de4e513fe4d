// Stand-in for Fabric API's server packet registry.
package net.fabricmc.fabric.api.network;

import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class ServerSidePacketRegistry extends PacketRegistry {
    public static final ServerSidePacketRegistry INSTANCE = new ServerSidePacketRegistry();

    public void sendToPlayer(class_1657 player, class_2960 id, class_2540 buf) {
        // Delivered in-process to the client registry, not sent.
        ClientSidePacketRegistry.INSTANCE.receive(id, buf, player);
    }
}
