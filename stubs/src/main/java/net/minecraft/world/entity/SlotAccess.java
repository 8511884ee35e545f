// Stand-in (stubs/) for Minecraft 26.1's SlotAccess, not the game: reads one slot.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface SlotAccess {
  ItemStack get();
}
