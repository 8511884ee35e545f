// Stand-in (stubs/) for Minecraft 26.1's ResourceKey, not the game: an identifier within a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier registry, Identifier identifier) {
  public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier identifier) {
    return new ResourceKey<>(registry.identifier(), identifier);
  }

  public static <T> ResourceKey<Registry<T>> createRegistryKey(Identifier identifier) {
    return new ResourceKey<>(Identifier.withDefaultNamespace("root"), identifier);
  }
}
