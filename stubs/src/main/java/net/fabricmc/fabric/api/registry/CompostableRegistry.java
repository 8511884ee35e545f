// Stand-in (stubs/) for Fabric API's CompostableRegistry, not the library: the chance that an item raises a composter.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class CompostableRegistry {
  public static final CompostableRegistry INSTANCE = new CompostableRegistry();
  private final Map<Item, Float> chances = new HashMap<>();

  public void add(ItemLike item, Float chance) {
    chances.put(item.asItem(), chance);
  }

  /** Null for an item that doesn't compost. */
  public Float get(ItemLike item) {
    return chances.get(item.asItem());
  }
}
