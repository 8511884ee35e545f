// Stand-in (stubs/) for Minecraft 26.1's Block, not the game.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;

public class Block extends BlockBehaviour implements ItemLike {
  /** Flags for Level.setBlock: tell the clients, or the clients and the neighbours. */
  public static final int UPDATE_CLIENTS = 2;
  public static final int UPDATE_ALL = 3;
  protected final StateDefinition<Block, BlockState> stateDefinition;
  private BlockState defaultBlockState;

  public Block(Properties properties) {
    super(properties);
    StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
    createBlockStateDefinition(builder);
    stateDefinition = builder.create();
    registerDefaultState(stateDefinition.any());
  }

  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
  }

  protected final void registerDefaultState(BlockState state) {
    defaultBlockState = state;
  }

  public final BlockState defaultBlockState() {
    return defaultBlockState;
  }

  public StateDefinition<Block, BlockState> getStateDefinition() {
    return stateDefinition;
  }

  public BlockState getStateForPlacement(BlockPlaceContext context) {
    return defaultBlockState();
  }

  public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity by, ItemStack itemStack) {
  }

  /** Runs before a player's break removes the block; the state returned is the one that drops. */
  public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
    return state;
  }

  @Override
  public Item asItem() {
    return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
  }

  public Component getName() {
    return Component.translatable(descriptionId);
  }

  /** Spawns the state's drops as items in the middle of the block. */
  public static void dropResources(BlockState state, Level level, BlockPos pos) {
    if (level instanceof ServerLevel serverLevel) {
      for (ItemStack stack : state.getDrops(new LootParams.Builder(serverLevel))) {
        if (!stack.isEmpty()) {
          // Each drop spawns at the exact centre of the block; the game moves each one by a small
          // random offset and drops nothing when the game rule for block drops is off.
          level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
        }
      }
    }
  }

  @Override
  public String toString() {
    // Shows the description id, as block.minecraft.stone, where the game shows the registry id.
    return "Block{" + descriptionId + "}";
  }
}
