// Stand-in (stubs/) for Minecraft 26.1's Level, not the game: an in-memory world of blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.ticks.LevelTicks;
import net.minecraft.world.ticks.ScheduledTick;

public abstract class Level {
  private final Map<BlockPos, BlockState> blocks = new HashMap<>();
  protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
  protected final List<Entity> entities = new ArrayList<>();
  /** The sounds played, in order, as a player near them hears them. */
  public final List<SoundEvent> playedSounds = new ArrayList<>();
  private final LevelTicks<Block> blockTicks = new LevelTicks<>();
  protected final RandomSource random = RandomSource.create();
  protected long gameTime;

  /** Only the server's levels exist here. */
  public boolean isClientSide() {
    return false;
  }

  public RandomSource getRandom() {
    return random;
  }

  public long getGameTime() {
    return gameTime;
  }

  public LevelTicks<Block> getBlockTicks() {
    return blockTicks;
  }

  public void scheduleTick(BlockPos pos, Block block, int delay) {
    blockTicks.schedule(new ScheduledTick<>(block, pos, gameTime + delay, 0));
  }

  /** Air where nothing was set. */
  public BlockState getBlockState(BlockPos pos) {
    return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
  }

  /**
   * Stores the state; a new block drops the old block entity and, as an EntityBlock, gets its own.
   * Then the new state's onPlace runs. The flags choose which clients and neighbours hear of it; the
   * stand-in has neither.
   */
  public boolean setBlock(BlockPos pos, BlockState state, int flags) {
    BlockState old = getBlockState(pos);
    if (old == state) {
      return false;
    }
    if (state.isAir()) {
      blocks.remove(pos);
    } else {
      blocks.put(pos, state);
    }
    if (old.getBlock() != state.getBlock()) {
      blockEntities.remove(pos);
      if (state.getBlock() instanceof EntityBlock entityBlock) {
        blockEntities.put(pos, entityBlock.newBlockEntity(pos, state));
      }
    }
    state.onPlace(this, pos, old, false);
    return true;
  }

  public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
    return setBlock(pos, state, Block.UPDATE_ALL);
  }

  public BlockEntity getBlockEntity(BlockPos pos) {
    return blockEntities.get(pos);
  }

  public void removeBlockEntity(BlockPos pos) {
    blockEntities.remove(pos);
  }

  /** Breaks the block without a player; with drop its drops spawn as items. */
  public boolean destroyBlock(BlockPos pos, boolean drop) {
    BlockState state = getBlockState(pos);
    if (state.isAir()) {
      return false;
    }
    if (drop) {
      Block.dropResources(state, this, pos);
    }
    return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
  }

  public boolean addFreshEntity(Entity entity) {
    return entities.add(entity);
  }

  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area) {
    return getEntitiesOfClass(type, area, entity -> true);
  }

  /** The living entities of that class whose position lies in the area. */
  public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> predicate) {
    return entities.stream().filter(type::isInstance).map(type::cast)
        .filter(e -> e.isAlive() && area.contains(e.getX(), e.getY(), e.getZ()) && predicate.test(e)).toList();
  }

  public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
    playedSounds.add(sound);
  }
}
