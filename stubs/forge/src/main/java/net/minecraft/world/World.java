// Stand-in for Minecraft's world.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.minecraft.util.math.BlockPos;

public class World implements IWorld {
    public long time;
    private final Thread thread = Thread.currentThread();
    public final List<BlockPos> strongholds = new ArrayList<>();

    public long func_82737_E() {
        return this.time;
    }

    public ChunkProvider func_72863_F() {
        return new ChunkProvider();
    }

    public class ChunkProvider {
        public ChunkGenerator func_201711_g() {
            return new ChunkGenerator();
        }
    }

    public class ChunkGenerator {
        // The nearest stronghold whose chunk lies within radius chunks of from's, or null.
        public BlockPos func_211403_a(World world, String name, BlockPos from, int radius, boolean skipExisting) {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("world read off its thread");
            }
            // Ignores world, name and skipExisting and searches only the strongholds list, while
            // Minecraft looks up the named structure.
            return strongholds.stream()
                .filter(pos -> Math.abs((pos.x >> 4) - (from.x >> 4)) <= radius && Math.abs((pos.z >> 4) - (from.z >> 4)) <= radius)
                .min(Comparator.comparingDouble(pos -> Math.hypot(pos.x - from.x, pos.z - from.z)))
                .orElse(null);
        }
    }
}
