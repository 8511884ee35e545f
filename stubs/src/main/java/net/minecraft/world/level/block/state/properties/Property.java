// Stand-in (stubs/) for Minecraft 26.1's Property, not the game: a named block state property and its values, in order.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

public abstract class Property<T extends Comparable<T>> {
  private final String name;
  private final List<T> values;

  protected Property(String name, List<T> values) {
    this.name = name;
    this.values = values;
  }

  public List<T> getPossibleValues() {
    return values;
  }

  @Override
  public String toString() {
    return name;
  }
}
