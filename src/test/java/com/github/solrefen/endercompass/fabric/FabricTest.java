/*
 * Mirrors ForgeTest for the Fabric side through FabricExample, each test starting a fresh
 * entrypoint. The Fabric-only checks are two. Loading goes through the main entrypoint alone and
 * registers a single client tick listener. A server start registers neither the angle getter nor
 * that listener.
 */
package com.github.solrefen.endercompass.fabric;

import static com.github.solrefen.endercompass.fabric.FabricExample.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.fabricmc.api.EnvType;
import net.fabricmc.fabric.api.event.client.ClientTickCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

class FabricTest {
    @Test
    void loadsFromTheMainEntrypointWithoutForge() throws Exception {
        start(EnvType.CLIENT);
        // Exactly one listener after a client start; start clears first, so earlier tests leave
        // none behind.
        assertEquals(1, ClientTickCallback.EVENT.listeners.size());
    }

    @Test
    void registersTheItemInItsTab() throws Exception {
        assertSame(class_1761.field_7930, start(EnvType.CLIENT).group);
    }

    @Test
    void locatesTheNearestStrongholdWithin100Chunks() throws Exception {
        // Same layout as in ForgeTest: (1616, 0) is 101 chunks out, and (1600, 1000) is nearer
        // than (-1500, 1500).
        join(start(EnvType.CLIENT), 8, 8, 0, new class_2338(1616, 0), new class_2338(-1500, 1500), new class_2338(1600, 1000));
        tick();
        assertEquals("stronghold at 1600, 1000", stronghold());
    }

    @Test
    void noStrongholdInReachGivesNoAnswerAndASpinningNeedle() throws Exception {
        class_1657 player = join(start(EnvType.CLIENT), 0, 0, 0, new class_2338(1616, 0));
        tick();
        assertEquals("no stronghold in reach: the needle spins", stronghold());
        float angle = angle(framed(player, class_2350.NORTH), null);
        assertTrue(angle >= 0 && angle < 1 && angle != angle(framed(player, class_2350.NORTH), null));
    }

    @Test
    void asksOncePerWorldChange() throws Exception {
        class_1792 item = start(EnvType.CLIENT);
        class_1937 world = join(item, 0, 0, 0, new class_2338(10, 10)).field_6002;
        tick();
        // Same world object, so the second tick keeps the first answer. The world from the next
        // join is new and is asked again.
        world.strongholds.set(0, new class_2338(20, 20));
        tick();
        assertEquals("stronghold at 10, 10", stronghold());
        join(item, 0, 0, 0, new class_2338(20, 20));
        tick();
        assertEquals("stronghold at 20, 20", stronghold());
    }

    @Test
    void pointsHeldEasingOncePerTickFramedStraightElseZero() throws Exception {
        class_1657 player = join(start(EnvType.CLIENT), 0, 0, 0, new class_2338(100, 0));
        tick();
        assertEquals(0.98f, angle(player.held, player), 1e-6f);
        // A repeated read within one tick gives the same value, so the easing steps per tick.
        assertEquals(0.98f, angle(player.held, player), 1e-6f);
        tick();
        assertEquals(0.9456f, angle(player.held, player), 1e-6f);
        assertEquals(0.5f, angle(framed(player, class_2350.EAST), null), 1e-6f);
        assertEquals(0, angle(new class_1799(player.held.item), null));
    }

    @Test
    void useClearsThePositionUntilTheNextTick() throws Exception {
        class_1792 item = start(EnvType.CLIENT);
        class_1657 player = join(item, 0, 0, 0, new class_2338(10, 10));
        tick();
        class_1271<class_1799> result = item.method_7836(player.field_6002, player, class_1268.MAIN_HAND);
        assertEquals(class_1269.field_5812, result.type);
        assertSame(player.held, result.result);
        assertFalse(EnderCompassMod.getInstance().hasPos());
        tick();
        assertEquals("stronghold at 10, 10", stronghold());
    }

    @Test
    void onAServerThereIsNoAngleNorClientHookAndUseKeepsThePosition() throws Exception {
        class_1792 item = start(EnvType.SERVER);
        assertNull(item.properties.get("angle"));
        assertTrue(ClientTickCallback.EVENT.listeners.isEmpty());
        // This client start builds a new entrypoint and item so that a tick listener exists; item
        // still refers to the server-started one.
        class_1657 player = join(start(EnvType.CLIENT), 0, 0, 0, new class_2338(10, 10));
        tick();
        // Switched back to server only for the use call, so use sees a server environment and must
        // leave the answer the tick found.
        FabricLoader.getInstance().environmentType = EnvType.SERVER;
        item.method_7836(player.field_6002, player, class_1268.MAIN_HAND);
        assertEquals("stronghold at 10, 10", stronghold());
    }
}
