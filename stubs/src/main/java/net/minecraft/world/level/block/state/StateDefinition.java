// Stand-in (stubs/) for Minecraft 26.1's StateDefinition, not the game: a block's properties and one shared state per combination of values.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
  private final O owner;
  private final List<Property<?>> properties;
  private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

  private StateDefinition(O owner, List<Property<?>> properties) {
    this.owner = owner;
    this.properties = properties;
  }

  /** The state with each property at its first value. */
  public S any() {
    Map<Property<?>, Comparable<?>> values = new HashMap<>();
    properties.forEach(p -> values.put(p, p.getPossibleValues().get(0)));
    return state(values);
  }

  @SuppressWarnings("unchecked")
  S state(Map<Property<?>, Comparable<?>> values) {
    return states.computeIfAbsent(values, v -> (S) new BlockState((Block) owner, v));
  }

  public static class Builder<O, S> {
    private final O owner;
    private final List<Property<?>> properties = new ArrayList<>();

    public Builder(O owner) {
      this.owner = owner;
    }

    public Builder<O, S> add(Property<?>... properties) {
      // Adds without the game's checks, which reject a property whose name is repeated or
      // malformed or that has fewer than two values.
      this.properties.addAll(Arrays.asList(properties));
      return this;
    }

    public StateDefinition<O, S> create() {
      return new StateDefinition<>(owner, properties);
    }
  }
}
