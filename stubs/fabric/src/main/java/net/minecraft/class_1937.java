// Stand-in for Minecraft's world.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class class_1937 implements class_1936 {
    public long time;
    private final Thread thread = Thread.currentThread();
    public final List<class_2338> strongholds = new ArrayList<>();

    public long method_8510() {
        return this.time;
    }

    public ChunkManager method_8398() {
        return new ChunkManager();
    }

    public class ChunkManager {
        public ChunkGenerator method_12129() {
            return new ChunkGenerator();
        }
    }

    public class ChunkGenerator {
        // The nearest stronghold whose chunk lies within radius chunks of from's, or null.
        public class_2338 method_12103(class_1937 world, String name, class_2338 from, int radius, boolean skipExisting) {
            if (Thread.currentThread() != thread) {
                throw new IllegalStateException("world read off its thread");
            }
            // name and skipExisting are ignored here; only the listed positions count, not
            // generated structures.
            return strongholds.stream()
                .filter(pos -> Math.abs((pos.x >> 4) - (from.x >> 4)) <= radius && Math.abs((pos.z >> 4) - (from.z >> 4)) <= radius)
                .min(Comparator.comparingDouble(pos -> Math.hypot(pos.x - from.x, pos.z - from.z)))
                .orElse(null);
        }
    }
}
