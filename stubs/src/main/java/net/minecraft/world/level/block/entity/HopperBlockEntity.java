// Stand-in (stubs/) for Minecraft 26.1's HopperBlockEntity, not the game: 5 slots, and moving a stack into a container.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class HopperBlockEntity extends BaseContainerBlockEntity {
  public HopperBlockEntity(BlockPos pos, BlockState state) {
    super(BlockEntityType.HOPPER, pos, state, 5);
  }

  /**
   * Fills the slots holding the same item and components, then puts the whole rest into the first
   * empty slot, where the container keeps only what fits; returns what is left.
   */
  public static ItemStack addItem(Container source, Container destination, ItemStack stack, Direction direction) {
    for (boolean matching : new boolean[] {true, false}) {
      for (int slot = 0; slot < destination.getContainerSize() && !stack.isEmpty(); slot++) {
        ItemStack there = destination.getItem(slot);
        if (!matching && there.isEmpty()) {
          destination.setItem(slot, stack);
          return ItemStack.EMPTY;
        }
        if (matching && ItemStack.isSameItemSameComponents(there, stack)) {
          int moved = Math.min(stack.getCount(), stack.getMaxStackSize() - there.getCount());
          if (moved > 0) {
            destination.setItem(slot, there.copyWithCount(there.getCount() + moved));
            stack.shrink(moved);
          }
        }
      }
    }
    return stack;
  }
}
