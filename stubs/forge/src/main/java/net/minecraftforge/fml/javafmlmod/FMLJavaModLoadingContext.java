// Stand-in for FML's loading context.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.EventBus;

public class FMLJavaModLoadingContext {
    private static final FMLJavaModLoadingContext INSTANCE = new FMLJavaModLoadingContext();
    private final EventBus modEventBus = new EventBus();

    public static FMLJavaModLoadingContext get() {
        // Shared by all callers, while FML gives the loading mod its own context.
        return INSTANCE;
    }

    public EventBus getModEventBus() {
        return this.modEventBus;
    }
}
