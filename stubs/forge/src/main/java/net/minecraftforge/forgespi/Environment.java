// Stand-in for Forge's environment.
package net.minecraftforge.forgespi;

import net.minecraftforge.api.distmarker.Dist;

public class Environment {
    private static final Environment INSTANCE = new Environment();
    /**
     * Fixed at CLIENT unless set, while Forge takes it from the launch.
     */
    public Dist dist = Dist.CLIENT;

    public static Environment get() {
        return INSTANCE;
    }

    public Dist getDist() {
        return this.dist;
    }
}
