// Stand-in (stubs/) for Minecraft 26.1's BaseContainerBlockEntity, not the game: a block entity with slots.
package net.minecraft.world.level.block.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container {
  private final List<ItemStack> items;

  protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
    super(type, pos, state);
    items = new ArrayList<>(Collections.nCopies(size, ItemStack.EMPTY));
  }

  @Override
  public int getContainerSize() {
    return items.size();
  }

  @Override
  public boolean isEmpty() {
    return items.stream().allMatch(ItemStack::isEmpty);
  }

  @Override
  public ItemStack getItem(int slot) {
    return items.get(slot);
  }

  /** Splits up to count off the slot's stack. */
  @Override
  public ItemStack removeItem(int slot, int count) {
    ItemStack stack = items.get(slot);
    ItemStack taken = stack.copyWithCount(Math.min(count, stack.getCount()));
    stack.shrink(taken.getCount());
    setChanged();
    return taken;
  }

  @Override
  public ItemStack removeItemNoUpdate(int slot) {
    return items.set(slot, ItemStack.EMPTY);
  }

  /** The slot keeps the stack itself, cut down to its maximum stack size. */
  @Override
  public void setItem(int slot, ItemStack itemStack) {
    if (itemStack.getCount() > itemStack.getMaxStackSize()) {
      itemStack.setCount(itemStack.getMaxStackSize());
    }
    items.set(slot, itemStack);
    setChanged();
  }

  @Override
  public boolean stillValid(Player player) {
    // Always true here; the game checks that the block entity is still in place and that the
    // player is near enough.
    return true;
  }

  @Override
  public void clearContent() {
    Collections.fill(items, ItemStack.EMPTY);
  }
}
