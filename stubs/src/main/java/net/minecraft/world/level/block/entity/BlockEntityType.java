// Stand-in (stubs/) for Minecraft 26.1's BlockEntityType, not the game: makes the block entities of its blocks.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Pairs a block entity factory with the blocks it serves; create applies the factory to the given
 * position and state.
 */
public final class BlockEntityType<T extends BlockEntity> {
  public static final BlockEntityType<ChestBlockEntity> CHEST = new BlockEntityType<>(ChestBlockEntity::new, Set.of(Blocks.CHEST));
  public static final BlockEntityType<HopperBlockEntity> HOPPER = new BlockEntityType<>(HopperBlockEntity::new, Set.of(Blocks.HOPPER));
  private final BiFunction<BlockPos, BlockState, ? extends T> factory;
  private final Set<Block> validBlocks;

  public BlockEntityType(BiFunction<BlockPos, BlockState, ? extends T> factory, Set<Block> validBlocks) {
    this.factory = factory;
    this.validBlocks = validBlocks;
  }

  public T create(BlockPos pos, BlockState state) {
    return factory.apply(pos, state);
  }

  public Set<Block> getValidBlocks() {
    return validBlocks;
  }
}
