// Stand-in for FML's network registry.
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> version,
            Predicate<String> client, Predicate<String> server) {
        // Ignores name, while Forge registers the channel under it.
        return new SimpleChannel(version, client, server);
    }
}
