// Stand-in for Fabric's marker of members that exist in one environment only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
