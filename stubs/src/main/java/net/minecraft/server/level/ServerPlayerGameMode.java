// Stand-in (stubs/) for Minecraft 26.1's ServerPlayerGameMode, not the game: a player's use and break of blocks.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
  private final ServerPlayer player;

  public ServerPlayerGameMode(ServerPlayer player) {
    this.player = player;
  }

  /**
   * The block acts on the item first; where it answers TRY_WITH_EMPTY_HAND, the main hand uses it
   * without the item; where neither acts, the item is used on the clicked face.
   */
  public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hitResult) {
    BlockState state = level.getBlockState(hitResult.getBlockPos());
    InteractionResult result = state.useItemOn(stack, level, player, hand, hitResult);
    if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
      result = state.useWithoutItem(level, player, hitResult);
    }
    if (result == InteractionResult.SUCCESS || stack.isEmpty()) {
      return result;
    }
    return stack.getItem().useOn(new BlockPlaceContext(player, stack, hitResult));
  }

  /** Breaks the block as the player does: the block is told, removed, and its drops spawn. */
  public boolean destroyBlock(BlockPos pos) {
    Level level = player.level();
    BlockState state = level.getBlockState(pos);
    if (state.isAir()) {
      return false;
    }
    BlockState dropped = state.getBlock().playerWillDestroy(level, pos, state, player);
    level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    Block.dropResources(dropped, level, pos);
    return true;
  }
}
