package de.belsavik.minecraft.block;

import de.belsavik.minecraft.blockentity.DrillBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Drill that digs ahead of itself, or around and below itself when FACING is DOWN, and then moves
 * on. DOWNWARDS lets a horizontal drill also dig and move one block down. Each move takes one FUEL,
 * and a placed drill starts full.
 */
public class BlockDrill extends Block implements EntityBlock {
  public static final EnumProperty<Direction> FACING = EnumProperty.create("facing", Direction.class, Direction.DOWN, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
  public static final BooleanProperty DOWNWARDS = BooleanProperty.create("downwards");
  private static final Integer MAXFUEL = 16;
  public static final IntegerProperty FUEL = IntegerProperty.create("fuel", 0, MAXFUEL);

  public BlockDrill(Properties properties) {
    super(properties.strength(2.5f));
    registerDefaultState(stateDefinition.any().setValue(FACING, Direction.DOWN).setValue(DOWNWARDS, false).setValue(FUEL, MAXFUEL));
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(FACING, DOWNWARDS, FUEL);
  }

  /**
   * A player who looks mostly down places a DOWN drill, else one facing the player's way; looking
   * below the horizon sets DOWNWARDS.
   */
  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    Direction facing = Direction.DOWN.equals(context.getNearestLookingDirection()) ? Direction.DOWN : context.getHorizontalDirection();
    return defaultBlockState().setValue(FACING, facing).setValue(DOWNWARDS, context.getPlayer().getXRot() > 0);
  }

  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return new DrillBlockEntity(pos, state);
  }

  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
    return (level1, pos, state1, be) -> DrillBlockEntity.tick(level1, pos, state1, be);
  }

  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    List<ItemStack> list = new ArrayList<>();
    list.add(new ItemStack(QuicklyBlocks.DRILL));
    return list;
  }
}
