/*
 * Removes lava around the block and turns some of it into random loot. When placed, onPlace
 * flood-fills connected lava up to eight steps away through findAllAttachedLavaBlocks, clears all
 * of it, marks the block FILLED and starts a tick loop. Each tick then removes at most one
 * adjacent lava block through suckLava and schedules the next tick one game tick later.
 * Right-clicking with buckets in the main hand takes out a lava bucket, rolls loot through
 * spawnRandomItems and resets FILLED to false.
 */
package de.belsavik.minecraft.block;

import de.belsavik.minecraft.item.QuicklyItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class Lavahoarder extends Block {
  /**
   * True once lava has been taken in; QuicklyBlocks gives the block light level 15 while it is
   * true and 0 otherwise.
   */
  public static final BooleanProperty FILLED = BooleanProperty.create("filled");

  public Lavahoarder(Properties properties) {
    super(properties);
    registerDefaultState(stateDefinition.any().setValue(FILLED, false));
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(FILLED);
  }

  /**
   * Always exactly one hoarder item, whatever the state, so FILLED is not kept on the dropped
   * item.
   */
  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    List<ItemStack> list = new ArrayList<>();
    list.add(new ItemStack(QuicklyBlocks.LAVAHOARDER));
    return list;
  }

  /**
   * Rolls 0 to 9, each with a tenth chance: 0 to 4 give diamond, emerald, raw gold, raw iron or
   * raw copper in a random amount, 5 to 8 give a single obsidian, lapis, RAWTURQUOISE or SULFOR,
   * and 9 spawns nothing. nextInt bounds are exclusive, so with count 2 diamonds range 0 to 3,
   * emeralds 0 to 2 and raw gold 0 to 1. The item spawns at the block's integer corner
   * coordinates.
   */
  public static final void spawnRandomItems(Level level, BlockPos pos, Integer count) {
    Integer which = level.getRandom().nextInt(10);
    ItemStack stack = null;
    if (which < 1) {
      stack = new ItemStack(Items.DIAMOND, level.getRandom().nextInt(count + 2));
    } else if (which < 2) {
      stack = new ItemStack(Items.EMERALD, level.getRandom().nextInt(count + 1));
    } else if (which < 3) {
      stack = new ItemStack(Items.RAW_GOLD, level.getRandom().nextInt(count));
    } else if (which < 4) {
      stack = new ItemStack(Items.RAW_IRON, level.getRandom().nextInt(count + 1));
    } else if (which < 5) {
      stack = new ItemStack(Items.RAW_COPPER, level.getRandom().nextInt(count + 2));
    } else if (which < 6) {
      stack = new ItemStack(Items.OBSIDIAN);
    } else if (which < 7) {
      stack = new ItemStack(Items.LAPIS_LAZULI);
    } else if (which < 8) {
      stack = new ItemStack(QuicklyItems.RAWTURQUOISE);
    } else if (which < 9) {
      stack = new ItemStack(QuicklyItems.SULFOR);
    }
    if (stack != null) {
      level.addFreshEntity(new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), stack));
    }
  }

  /**
   * Turns lava at pos into air and returns true; anything else, or a null level, leaves the world
   * unchanged and returns false. nextFloat lies in [0, 1), so the reward on the block above comes
   * roughly one time in ten.
   */
  public static final boolean suckLava(ServerLevel level, BlockPos pos) {
    if (level == null) {
      return false;
    } else if (Blocks.LAVA.equals(level.getBlockState(pos).getBlock())) {
      // Sends the change to clients without neighbour updates.
      level.setBlock(pos, Blocks.AIR.defaultBlockState(), UPDATE_CLIENTS);
      if (new Random().nextFloat() > 0.9f) {
        spawnRandomItems(level, pos.above(), 2);
      }
      return true;
    }
    return false;
  }

  @Override
  protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    // The || short-circuits, so once one side yields lava the remaining sides are not checked: at
    // most one lava block goes per tick, tried in the order north, south, east, west, above,
    // below.
    boolean any = false;
    any = any || suckLava(level, pos.north());
    any = any || suckLava(level, pos.south());
    any = any || suckLava(level, pos.east());
    any = any || suckLava(level, pos.west());
    any = any || suckLava(level, pos.above());
    any = any || suckLava(level, pos.below());

    // The state is written only when it turns to filled, not again on every tick that finds lava.
    if (any && !level.getBlockState(pos).getValue(FILLED)) {
      level.setBlockAndUpdate(pos, QuicklyBlocks.LAVAHOARDER.defaultBlockState().setValue(FILLED, true));
    }

    // Rescheduled whether or not lava was found, so the block checks its neighbours every game
    // tick.
    level.scheduleTick(pos, this, 1);
  }

  @Override
  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    if (!level.isClientSide()) {
      ItemStack handStack = player.getMainHandItem();
      if (handStack != null && Items.BUCKET.equals(handStack.getItem())) {
        Integer amount = handStack.getCount();
        ItemStack lavaBucketStack = new ItemStack(Items.LAVA_BUCKET, 1);
        // Example: 5 buckets leave 4 in hand and drop the lava bucket at the block; a single
        // bucket gives count 0 here, so the lava bucket replaces it in hand.
        ItemStack emptyBucketStack = new ItemStack(Items.BUCKET, amount - 1);
        if (emptyBucketStack.getCount() < 1) {
          player.setItemInHand(InteractionHand.MAIN_HAND, lavaBucketStack);
        } else {
          player.setItemInHand(InteractionHand.MAIN_HAND, emptyBucketStack);
          level.addFreshEntity(new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), lavaBucketStack));
        }
        // Rolls a reward with count 2, then resets to the unfilled default state and restarts the
        // one-tick loop.
        spawnRandomItems(level, pos, 2);
        level.setBlockAndUpdate(pos, QuicklyBlocks.LAVAHOARDER.defaultBlockState());
        level.scheduleTick(pos, this, 1);
      }
    }
    return InteractionResult.SUCCESS;
  }

  /**
   * Encodes a position as "x:y:z" so it can be kept in a HashMap; blockPosOf reverses this.
   */
  private static final String stringOf(BlockPos pos) {
    StringBuilder buf = new StringBuilder();
    buf.append(pos.getX()).append(":");
    buf.append(pos.getY()).append(":");
    buf.append(pos.getZ());
    return buf.toString();
  }

  /**
   * Depth-limited flood fill over lava. counter bounds the path length, and the map keeps the
   * highest counter each position was reached with, so only a shorter path visits it again.
   */
  private void findAllAttachedLavaBlocks(Map<String, Integer> positions, BlockPos pos, Level level, Integer counter) {
    // Starting at a neighbour with 8, the next lava block gets 7 and the eighth block along a path
    // gets 1; its neighbours get 0 and stop here, so lava up to eight steps from the hoarder is
    // found.
    if (counter < 1) {
      return;
    }
    if (Blocks.LAVA.equals(level.getBlockState(pos).getBlock())) {
      String p = stringOf(pos);
      // Revisiting with a higher counter lets a block first reached by a long path spread further
      // once a shorter path arrives; otherwise the search could stop short.
      if (!positions.containsKey(p) || positions.get(p) < counter) {
        positions.put(p, counter);
        findAllAttachedLavaBlocks(positions, pos.above(), level, counter - 1);
        findAllAttachedLavaBlocks(positions, pos.below(), level, counter - 1);
        findAllAttachedLavaBlocks(positions, pos.north(), level, counter - 1);
        findAllAttachedLavaBlocks(positions, pos.south(), level, counter - 1);
        findAllAttachedLavaBlocks(positions, pos.east(), level, counter - 1);
        findAllAttachedLavaBlocks(positions, pos.west(), level, counter - 1);
      }
    }
  }

  /**
   * Parses a key made by stringOf; negative values such as "-3:64:-7" still split into three
   * parts. Input without ':' or with fewer than three parts gives null.
   */
  private static final BlockPos blockPosOf(String s) {
    if (s.contains(":")) {
      String[] parts = s.split(":");
      if (parts.length > 2) {
        Integer x = Integer.valueOf(parts[0]);
        Integer y = Integer.valueOf(parts[1]);
        Integer z = Integer.valueOf(parts[2]);
        return new BlockPos(x, y, z);
      }
    }
    return null;
  }

  @Override
  protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    // One map is shared by all six searches, so lava reachable from several sides counts once in
    // amount.
    Map<String, Integer> positions = new HashMap<>();
    Integer counter = 8;
    findAllAttachedLavaBlocks(positions, pos.above(), level, counter);
    findAllAttachedLavaBlocks(positions, pos.below(), level, counter);
    findAllAttachedLavaBlocks(positions, pos.north(), level, counter);
    findAllAttachedLavaBlocks(positions, pos.south(), level, counter);
    findAllAttachedLavaBlocks(positions, pos.east(), level, counter);
    findAllAttachedLavaBlocks(positions, pos.west(), level, counter);
    Integer amount = positions.size();

    // Removal starts only after every search is done, so the searches see the lava as it was.
    for (String p : positions.keySet()) {
      level.setBlockAndUpdate(blockPosOf(p), Blocks.AIR.defaultBlockState());
    }
    if (amount > 0) {
      if (!level.getBlockState(pos).getValue(FILLED)) {
        level.setBlockAndUpdate(pos, QuicklyBlocks.LAVAHOARDER.defaultBlockState().setValue(FILLED, true));
      }
      level.scheduleTick(pos, QuicklyBlocks.LAVAHOARDER, 1);
      int count = 0;
      Random random = new Random();
      // Each removed block gives one roll with a 1.25 percent chance; for example 80 blocks
      // average one hit, and the hits become the count bound for spawnRandomItems.
      for (int i = 0; i < amount; i++) {
        if (random.nextFloat() < 0.0125) {
          count++;
        }
      }
      if (count > 0) {
        spawnRandomItems(level, pos.above(), count);
      }
    } else {
      // only auto tick, if lava is not detected on place
      level.scheduleTick(pos, this, 1);
    }
  }
}
