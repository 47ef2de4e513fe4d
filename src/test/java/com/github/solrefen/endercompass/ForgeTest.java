/*
 * Checks the mod's Forge side through ForgeExample's helpers, each test calling start again for a
 * fresh mod and clean buses. The expectations fix the mod's behaviour. It looks up strongholds on
 * a client tick, once per world object. Use clears the answer until the next tick, on the client
 * only. A dedicated server gets no angle property.
 */
package com.github.solrefen.endercompass;

import static com.github.solrefen.endercompass.ForgeExample.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Scanner;

import org.junit.jupiter.api.Test;

import net.fabricmc.api.EnvType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;

import com.github.solrefen.endercompass.fabric.FabricExample;

class ForgeTest {
    @Test
    void loadsUnderItsModId() {
        start(Dist.CLIENT);
        // The \A delimiter makes the single token the whole file.
        String toml = new Scanner(getClass().getResourceAsStream("/META-INF/mods.toml"), "UTF-8").useDelimiter("\\A").next();
        assertTrue(toml.contains("modId=\"" + EnderCompassMod.class.getAnnotation(Mod.class).value() + "\""));
    }

    @Test
    void registersTheItemInItsTab() {
        Item item = start(Dist.CLIENT);
        assertEquals("ender_compass:ender_compass", item.registryName);
        assertSame(ItemGroup.field_78040_i, item.group);
    }

    @Test
    void locatesTheNearestStrongholdWithin100Chunks() {
        // From chunk 0, (1616, 0) lies 101 chunks east, just out of reach. (1600, 1000), at about
        // 1876 blocks, beats (-1500, 1500), at about 2121.
        join(start(Dist.CLIENT), 8, 8, 0, new BlockPos(1616, 0), new BlockPos(-1500, 1500), new BlockPos(1600, 1000));
        tick();
        assertEquals("stronghold at 1600, 1000", stronghold());
    }

    @Test
    void noStrongholdInReachGivesNoAnswerAndASpinningNeedle() {
        PlayerEntity player = join(start(Dist.CLIENT), 0, 0, 0, new BlockPos(1616, 0));
        tick();
        assertEquals("no stronghold in reach: the needle spins", stronghold());
        float angle = angle(framed(player, Direction.NORTH), null);
        // Two reads with no tick between still differ, so the spin is not a function of world time
        // alone.
        assertTrue(angle >= 0 && angle < 1 && angle != angle(framed(player, Direction.NORTH), null));
    }

    @Test
    void asksOncePerWorldChange() {
        Item item = start(Dist.CLIENT);
        World world = join(item, 0, 0, 0, new BlockPos(10, 10)).field_70170_p;
        tick();
        // Changing the strongholds of the same world does not change the answer, because the mod
        // asks once per world. Only the new world from join gets a fresh answer.
        world.strongholds.set(0, new BlockPos(20, 20));
        tick();
        assertEquals("stronghold at 10, 10", stronghold());
        join(item, 0, 0, 0, new BlockPos(20, 20));
        tick();
        assertEquals("stronghold at 20, 20", stronghold());
    }

    @Test
    void pointsHeldEasingOncePerTickFramedStraightElseZero() {
        PlayerEntity player = join(start(Dist.CLIENT), 0, 0, 0, new BlockPos(100, 0));
        tick();
        // The second read in the same tick matches the first, so the easing moves once per tick,
        // not once per read.
        assertEquals(0.98f, angle(player.held, player), 1e-6f);
        assertEquals(0.98f, angle(player.held, player), 1e-6f);
        tick();
        assertEquals(0.9456f, angle(player.held, player), 1e-6f);
        // A framed stack points straight at the target without easing, and a stack neither held
        // nor framed reads 0.
        assertEquals(0.5f, angle(framed(player, Direction.EAST), null), 1e-6f);
        assertEquals(0, angle(new ItemStack(player.held.item), null));
    }

    @Test
    void useClearsThePositionUntilTheNextTick() {
        Item item = start(Dist.CLIENT);
        PlayerEntity player = join(item, 0, 0, 0, new BlockPos(10, 10));
        tick();
        ActionResult<ItemStack> result = item.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
        assertEquals(ActionResultType.SUCCESS, result.type);
        assertSame(player.held, result.result);
        // Right after use no position is known; the next tick finds it again.
        assertFalse(EnderCompassMod.getInstance().hasPos());
        tick();
        assertEquals("stronghold at 10, 10", stronghold());
    }

    @Test
    void onADedicatedServerThereIsNoAngleAndUseKeepsThePosition() {
        Item item = start(Dist.DEDICATED_SERVER);
        assertNull(item.properties.get("angle"));
        PlayerEntity player = join(item, 0, 0, 0, new BlockPos(10, 10));
        tick(); // the stand-in host ticks on any side
        // On a dedicated server, use leaves the answer in place.
        item.func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
        assertEquals("stronghold at 10, 10", stronghold());
    }

    @Test
    void fabricBuildRegistersNothingBesideForge() throws Exception {
        // Run beside Forge, Fabric's start must find no item under the mod's name. fabric.mod.json
        // and its entrypoint must still load without throwing.
        assertNull(FabricExample.start(EnvType.CLIENT));
    }
}
