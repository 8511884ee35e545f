// Stand-in (stubs/) for Minecraft 26.1's Container, not the game: slots of item stacks.
package net.minecraft.world;

import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public interface Container {
  int getContainerSize();

  boolean isEmpty();

  ItemStack getItem(int slot);

  ItemStack removeItem(int slot, int count);

  ItemStack removeItemNoUpdate(int slot);

  void setItem(int slot, ItemStack itemStack);

  void setChanged();

  boolean stillValid(Player player);

  void clearContent();

  default SlotAccess getSlot(int slot) {
    return () -> getItem(slot);
  }
}
