// Stand-in for Forge's registry.
package net.minecraftforge.registries;

public interface IForgeRegistry<T> {
    void register(T value);
}
