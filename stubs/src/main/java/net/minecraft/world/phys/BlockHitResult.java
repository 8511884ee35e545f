// Stand-in (stubs/) for Minecraft 26.1's BlockHitResult, not the game: the block and the face a player aims at.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult {
  private final BlockPos blockPos;
  private final Direction direction;

  public BlockHitResult(BlockPos blockPos, Direction direction) {
    this.blockPos = blockPos;
    this.direction = direction;
  }

  public BlockPos getBlockPos() {
    return blockPos;
  }

  public Direction getDirection() {
    return direction;
  }
}
