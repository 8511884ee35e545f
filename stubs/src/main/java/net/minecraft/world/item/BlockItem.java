// Stand-in (stubs/) for Minecraft 26.1's BlockItem, not the game: an item that places its block.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
  private final Block block;

  public BlockItem(Block block, Properties properties) {
    super(properties);
    this.block = block;
    BY_BLOCK.put(block, this);
  }

  public Block getBlock() {
    return block;
  }

  /** Places the block against the clicked face, then lets the block know who placed it, and uses up one. */
  @Override
  public InteractionResult useOn(BlockPlaceContext context) {
    Level level = context.getLevel();
    BlockPos pos = context.getClickedPos();
    BlockState state = block.getStateForPlacement(context);
    level.setBlock(pos, state, 11);
    block.setPlacedBy(level, pos, state, context.getPlayer(), context.getItemInHand());
    context.getItemInHand().shrink(1);
    return InteractionResult.SUCCESS;
  }
}
