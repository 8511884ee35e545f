/*
 * Declares the stacker block's two direction properties, fills them at placement and hands every
 * tick to BlockStackerEntity.tick. getOffset turns either stored side into a unit vector relative
 * to the block, and breaking always yields one stacker item.
 */
package de.belsavik.minecraft.block;

import de.belsavik.minecraft.blockentity.BlockStackerEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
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
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Block whose BlockStackerEntity moves items from the container on its SOURCE side to the one on
 * its DEST side.
 */
public class BlockStacker extends Block implements EntityBlock {
  /**
   * Created from Direction.class without a list of values, so both properties accept all six
   * directions, up and down included.
   */
  public static final EnumProperty<Direction> SOURCE = EnumProperty.create("source", Direction.class);
  public static final EnumProperty<Direction> DEST = EnumProperty.create("dest", Direction.class);

  public BlockStacker(Properties properties) {
    super(properties);
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(SOURCE, DEST);
  }

  /**
   * The unit offset of the side that the property names in this state.
   */
  public Vec3i getOffset(BlockState state, EnumProperty<Direction> side) {
    // For SOURCE stored as WEST this gives (-1, 0, 0); adding it to the block's position gives the
    // neighbour on that side.
    return state.getValue(side).getUnitVec3i();
  }

  /**
   * DEST is the side the player looks towards, SOURCE the side behind.
   */
  @Override
  public BlockState getStateForPlacement(BlockPlaceContext context) {
    // The nearest looking direction can also be UP or DOWN; looking east gives DEST EAST and
    // SOURCE WEST, as MachinesTest checks.
    Direction dest = context.getNearestLookingDirection();
    return defaultBlockState().setValue(DEST, dest).setValue(SOURCE, dest.getOpposite());
  }

  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return new BlockStackerEntity(pos, state);
  }

  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
    // No level side or block entity type is filtered here; the lambda passes the untyped block
    // entity straight on.
    return (level1, pos, state1, be) -> BlockStackerEntity.tick(level1, pos, state1, be);
  }

  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    List<ItemStack> list = new ArrayList<>();
    // A fresh one-item stack of the stacker, built the same way whatever the state or loot
    // parameters.
    list.add(new ItemStack(QuicklyBlocks.STACKER));
    return list;
  }
}
