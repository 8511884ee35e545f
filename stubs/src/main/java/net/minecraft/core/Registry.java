// Stand-in (stubs/) for Minecraft 26.1's Registry, not the game: values by identifier, in registration order.
package net.minecraft.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
  private final Map<Identifier, T> byId = new LinkedHashMap<>();
  private final Map<T, Identifier> byValue = new HashMap<>();
  private final Supplier<T> defaultValue;

  /** An unknown identifier gives the default value, where there is one, else null. */
  public Registry(Supplier<T> defaultValue) {
    this.defaultValue = defaultValue;
  }

  public static <V, T extends V> T register(Registry<V> registry, Identifier identifier, T value) {
    // Registration is allowed at any time here, while the game's registries throw once frozen
    // after startup.
    if (registry.byId.putIfAbsent(identifier, value) != null) {
      throw new IllegalStateException("Adding duplicate key '" + identifier + "' to registry");
    }
    registry.byValue.put(value, identifier);
    return value;
  }

  public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
    return register(registry, key.identifier(), value);
  }

  public T getValue(Identifier identifier) {
    T value = byId.get(identifier);
    return value == null && defaultValue != null ? defaultValue.get() : value;
  }

  public Identifier getKey(T value) {
    return byValue.get(value);
  }

  public Set<Identifier> keySet() {
    return Collections.unmodifiableSet(byId.keySet());
  }
}
