// Stand-in (stubs/) for Minecraft 26.1's CropBlock, not the game: ages 0 to 7, one step per random tick.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CropBlock extends Block {
  public static final int MAX_AGE = 7;
  public static final IntegerProperty AGE = IntegerProperty.create("age", 0, MAX_AGE);

  public CropBlock(Properties properties) {
    super(properties);
    registerDefaultState(stateDefinition.any().setValue(AGE, 0));
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(AGE);
  }

  public final boolean isMaxAge(BlockState state) {
    return state.getValue(AGE) >= MAX_AGE;
  }

  @Override
  protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    // The crop ages on every random tick, unlike the game, which needs enough light and then grows
    // only by a chance that depends on the soil around it.
    if (!isMaxAge(state)) {
      level.setBlock(pos, state.setValue(AGE, state.getValue(AGE) + 1), UPDATE_CLIENTS);
    }
  }
}
