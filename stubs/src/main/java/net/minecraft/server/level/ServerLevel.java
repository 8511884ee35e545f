// Stand-in (stubs/) for Minecraft 26.1's ServerLevel, not the game: the world that ticks.
package net.minecraft.server.level;

import java.util.ArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.ticks.ScheduledTick;

public class ServerLevel extends Level {
  /**
   * One game tick: the block ticks now due, for blocks still there, then the entities' part (an item
   * entity with an empty stack is discarded), then each block entity's ticker.
   */
  public void tick() {
    gameTime++;
    for (ScheduledTick<Block> due : getBlockTicks().takeDue(gameTime)) {
      BlockState state = getBlockState(due.pos());
      if (state.is(due.type())) {
        state.tick(this, due.pos(), random);
      }
    }
    entities.stream().filter(e -> e instanceof ItemEntity item && item.getItem().isEmpty()).forEach(Entity::discard);
    for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
      if (getBlockEntity(blockEntity.getBlockPos()) == blockEntity) {
        tickBlockEntity(blockEntity);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
    BlockPos pos = blockEntity.getBlockPos();
    BlockState state = getBlockState(pos);
    if (state.getBlock() instanceof EntityBlock entityBlock) {
      BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
      if (ticker != null) {
        ticker.tick(this, pos, state, blockEntity);
      }
    }
  }

  /** The random tick that the game gives now and then to a block, such as a crop's growth. */
  public void randomTick(BlockPos pos) {
    getBlockState(pos).randomTick(this, pos, random);
  }
}
