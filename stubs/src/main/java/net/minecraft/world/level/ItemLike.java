// Stand-in (stubs/) for Minecraft 26.1's ItemLike, not the game: an item, or a block that has one.
package net.minecraft.world.level;

import net.minecraft.world.item.Item;

public interface ItemLike {
  Item asItem();
}
