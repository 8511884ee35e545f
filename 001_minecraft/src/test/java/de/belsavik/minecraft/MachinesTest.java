/*
 * Exercises the item hoarder, drill and stacker, each test in a fresh ModWorld. Blocks are placed
 * with a pitch and yaw, and the world is advanced with tick. The item hoarder tests drop item
 * entities around POS and check which ones it collects. They also check that its stacks survive a
 * save and reload, the chat summary, the hand-off to a chest below and the spill on break. The
 * drill tests check facing and DOWNWARDS set from the placement pitch, what is dug and where the
 * drill moves on its 21st tick, a stop before bedrock and a drill without fuel. The stacker tests
 * fill chests on the west and east sides and check what moves on each tick.
 */
package de.belsavik.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import de.belsavik.minecraft.block.BlockDrill;
import de.belsavik.minecraft.block.BlockStacker;
import de.belsavik.minecraft.block.QuicklyBlocks;
import de.belsavik.minecraft.blockentity.ItemHoarderBlockEntity;
import de.belsavik.minecraft.item.QuicklyItems;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MachinesTest {
  private static final BlockPos POS = new BlockPos(0, 64, 0);
  /**
   * Yaw -90 has the player face east, so horizontal placements in these tests face EAST.
   */
  private static final float EAST = -90f;
  private ModWorld world;

  @BeforeEach
  void start() throws Exception {
    world = new ModWorld();
  }

  /**
   * Spawns an item entity at exact coordinates; POS spans 0 to 1 on x and z, so 0.5 is its centre
   * column.
   */
  private ItemEntity drop(ItemStack stack, double x, double y, double z) {
    ItemEntity entity = new ItemEntity(world.level, x, y, z, stack);
    world.level.addFreshEntity(entity);
    return entity;
  }

  /**
   * Maps each non-empty stored stack's key to its count; the keys are item names such as Cotton,
   * and empty entries left in the map are filtered out.
   */
  private static Map<String, Integer> counts(ItemHoarderBlockEntity hoarder) {
    return hoarder.getStacks().entrySet().stream().filter(e -> !e.getValue().isEmpty())
        .collect(Collectors.toMap(Map.Entry::getKey, e -> e.getValue().getCount()));
  }

  @Test
  void itemhoarderCollectsPassesOnKeepsAndSpillsItsStacks() {
    world.place(QuicklyBlocks.ITEMHOARDER, POS, 0, 0);
    // Cotton 4 blocks east of the centre and cotton 4 off on x, z and up are collected and merged
    // (3 + 2); salpeter 2 below is collected too.
    drop(new ItemStack(QuicklyItems.COTTON, 3), 4.5, 64, 0.5);
    drop(new ItemStack(QuicklyItems.COTTON, 2), -3.5, 68.5, -3.5);
    drop(new ItemStack(QuicklyItems.SALPETER), 0.5, 62, 0.5);
    ItemEntity outside = drop(new ItemStack(QuicklyItems.COTTON), 5.5, 64, 0.5);
    world.tick(1);
    ItemHoarderBlockEntity hoarder = (ItemHoarderBlockEntity) world.level.getBlockEntity(POS);
    assertEquals(Map.of("Cotton", 5, "Salpeter", 1), counts(hoarder));
    // The cotton at x 5.5, five blocks east of the centre, is not collected.
    assertTrue(outside.isAlive());

    // Saving with its id and loading through BlockEntity.loadStatic keeps the same counts.
    JsonObject saved = hoarder.saveWithId();
    BlockEntity loaded = BlockEntity.loadStatic(POS, world.level.getBlockState(POS), saved);
    assertEquals(Map.of("Cotton", 5, "Salpeter", 1), counts((ItemHoarderBlockEntity) loaded));

    // Using it with an empty hand sends a timestamped header and then one line per stack; the
    // stack lines are sorted because their order is not fixed.
    world.use(ItemStack.EMPTY, POS, Direction.UP);
    assertTrue(world.player.chat.get(0).matches("Item hoarder contents at \\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    assertEquals(List.of("1 x Salpeter", "5 x Cotton"), world.player.chat.subList(1, 3).stream().sorted().toList());

    // With a chest below, one tick moves exactly one of the two stacks into chest slot 0 and
    // leaves slot 1 empty.
    world.level.setBlockAndUpdate(POS.below(), Blocks.CHEST.defaultBlockState());
    world.tick(1);
    BaseContainerBlockEntity chest = (BaseContainerBlockEntity) world.level.getBlockEntity(POS.below());
    assertEquals(1, counts(hoarder).size());
    assertFalse(chest.getItem(0).isEmpty());
    assertTrue(chest.getItem(1).isEmpty());

    // Breaking the hoarder drops the hoarder itself and spills the remaining stack at POS with its
    // full count.
    world.player.gameMode.destroyBlock(POS);
    assertEquals(1, world.countAt(POS, QuicklyBlocks.ITEMHOARDER));
    ItemStack left = hoarder.getStacks().values().stream().filter(s -> !s.isEmpty()).findFirst().get();
    assertEquals(left.getCount(), world.countAt(POS, left.getItem()));
  }

  @Test
  void itemhoarderPassesOnMoreThanAFullStackWithoutLosingAny() {
    world.place(QuicklyBlocks.ITEMHOARDER, POS, 0, 0);
    BaseContainerBlockEntity below = chest(POS.below());
    // 64 + 36 cotton dropped just above the hoarder; over two ticks the chest below gets a full 64
    // stack and a 36 stack, so nothing beyond the stack limit is lost.
    drop(new ItemStack(QuicklyItems.COTTON, 64), 0.5, 65, 0.5);
    drop(new ItemStack(QuicklyItems.COTTON, 36), 0.5, 65, 0.5);
    world.tick(2);
    assertEquals(64, below.getItem(0).getCount());
    assertEquals(36, below.getItem(1).getCount());
  }

  @Test
  void itemhoarderRefusesAnEmptyStack() {
    Map<String, ItemStack> stacks = new HashMap<>();
    // A zero-count stack is refused and adds no entry to the map.
    assertFalse(ItemHoarderBlockEntity.setStackToSlots(new ItemStack(QuicklyItems.COTTON, 0), stacks));
    assertTrue(stacks.isEmpty());
  }

  private void stone(BlockPos... positions) {
    for (BlockPos pos : positions) {
      world.level.setBlockAndUpdate(pos, Blocks.STONE.defaultBlockState());
    }
  }

  private BlockState drillAt(BlockPos pos) {
    return world.level.getBlockState(pos);
  }

  @Test
  void drillFacingEastDigsFourBlocksAheadAndMovesOn() {
    // Pitch 0 with yaw EAST gives FACING EAST without DOWNWARDS.
    BlockState placed = world.place(QuicklyBlocks.DRILL, POS, 0, EAST);
    assertEquals(Direction.EAST, placed.getValue(BlockDrill.FACING));
    assertFalse(placed.getValue(BlockDrill.DOWNWARDS));
    BlockPos ahead = POS.east();
    stone(ahead, ahead.above(), ahead.above(2), ahead.above(3), ahead.above(4), ahead.below());
    // Nothing is dug in the first 20 ticks.
    world.tick(20);
    assertTrue(drillAt(ahead).is(Blocks.STONE));
    // On tick 21 the drill clears ahead and the three blocks above it, moves into ahead with one
    // less fuel, and leaves ahead.above(4) and ahead.below() as they were.
    world.tick(1);
    assertTrue(drillAt(POS).isAir());
    assertSame(QuicklyBlocks.DRILL, drillAt(ahead).getBlock());
    assertEquals(placed.getValue(BlockDrill.FUEL) - 1, drillAt(ahead).getValue(BlockDrill.FUEL));
    assertTrue(drillAt(ahead.above()).isAir() && drillAt(ahead.above(2)).isAir() && drillAt(ahead.above(3)).isAir());
    assertTrue(drillAt(ahead.above(4)).is(Blocks.STONE));
    assertTrue(drillAt(ahead.below()).is(Blocks.STONE));
  }

  @Test
  void drillLookingBelowTheHorizonAlsoDigsAndMovesDown() {
    // Pitch 30 is below the horizon, so DOWNWARDS is set while FACING stays EAST.
    BlockState placed = world.place(QuicklyBlocks.DRILL, POS, 30, EAST);
    assertEquals(Direction.EAST, placed.getValue(BlockDrill.FACING));
    assertTrue(placed.getValue(BlockDrill.DOWNWARDS));
    BlockPos target = POS.east().below();
    stone(target, target.below());
    // After 21 ticks the drill sits one block east and one down, and the block under its new
    // position is not touched.
    world.tick(21);
    assertSame(QuicklyBlocks.DRILL, drillAt(target).getBlock());
    assertTrue(drillAt(POS).isAir());
    assertTrue(drillAt(target.below()).is(Blocks.STONE));
  }

  @Test
  void drillLookingDownDigsTheRingButOneAndMovesDown() {
    // At y 64 (64 % 8 = 0) the north block stays; at y -13 the absolute remainder 5 keeps south-east.
    for (BlockPos pos : List.of(POS, new BlockPos(20, -13, 0))) {
      // Pitch 90 looks straight down, which gives FACING DOWN whatever the yaw.
      assertEquals(Direction.DOWN, world.place(QuicklyBlocks.DRILL, pos, 90, EAST).getValue(BlockDrill.FACING));
      // The eight blocks around pos at the same height, going round from north through west, south
      // and east.
      List<BlockPos> ring = List.of(pos.north(), pos.north().west(), pos.west(), pos.south().west(), pos.south(), pos.south().east(), pos.east(), pos.north().east());
      ring.forEach(this::stone);
      world.tick(21);
      // After 21 ticks the drill has moved one block down.
      assertSame(QuicklyBlocks.DRILL, drillAt(pos.below()).getBlock());
      BlockPos kept = pos.getY() == 64 ? pos.north() : pos.south().east();
      for (BlockPos around : ring) {
        assertEquals(around.equals(kept), drillAt(around).is(Blocks.STONE), around.toString());
      }
    }
  }

  @Test
  void drillStaysBeforeBedrockAndDoesNothingWithoutFuel() {
    world.place(QuicklyBlocks.DRILL, POS, 0, EAST);
    world.level.setBlockAndUpdate(POS.east(), Blocks.BEDROCK.defaultBlockState());
    stone(POS.east().above());
    // With bedrock ahead the drill is still at POS after 21 ticks, and the bedrock remains.
    world.tick(21);
    assertSame(QuicklyBlocks.DRILL, drillAt(POS).getBlock());
    assertTrue(drillAt(POS.east()).is(Blocks.BEDROCK));

    BlockPos empty = new BlockPos(10, 64, 0);
    BlockState placed = world.place(QuicklyBlocks.DRILL, empty, 0, EAST);
    // FUEL is set to 0 after placement, because a placed drill starts full.
    world.level.setBlockAndUpdate(empty, placed.setValue(BlockDrill.FUEL, 0));
    stone(empty.east());
    // 42 ticks, two full rounds, still leave the stone and the drill where they were.
    world.tick(42);
    assertTrue(drillAt(empty.east()).is(Blocks.STONE));
    assertSame(QuicklyBlocks.DRILL, drillAt(empty).getBlock());
  }

  /**
   * Places a chest and fills its slots from 0 in the order given.
   */
  private BaseContainerBlockEntity chest(BlockPos pos, ItemStack... stacks) {
    world.level.setBlockAndUpdate(pos, Blocks.CHEST.defaultBlockState());
    BaseContainerBlockEntity chest = (BaseContainerBlockEntity) world.level.getBlockEntity(pos);
    for (int slot = 0; slot < stacks.length; slot++) {
      chest.setItem(slot, stacks[slot]);
    }
    return chest;
  }

  @Test
  void stackerMovesOneStackATickFromBehindToAhead() {
    // Looking east gives DEST EAST and SOURCE WEST, so items go from the west chest to the east
    // one.
    BlockState placed = world.place(QuicklyBlocks.STACKER, POS, 0, EAST);
    assertEquals(Direction.EAST, placed.getValue(BlockStacker.DEST));
    assertEquals(Direction.WEST, placed.getValue(BlockStacker.SOURCE));
    BaseContainerBlockEntity behind = chest(POS.west(), new ItemStack(QuicklyItems.COTTON, 3), new ItemStack(QuicklyItems.SALPETER, 5));
    BaseContainerBlockEntity ahead = chest(POS.east(), ItemStack.EMPTY, new ItemStack(QuicklyItems.COTTON, 2));

    // First tick: the 3 cotton join the 2 cotton in the destination's slot 1 (5 in all) even
    // though slot 0 there is empty, so a matching stack is filled first.
    world.tick(1);
    assertTrue(behind.getItem(0).isEmpty());
    assertTrue(ahead.getItem(0).isEmpty());
    assertEquals(5, ahead.getItem(1).getCount());
    // Second tick: the 5 salpeter go into the empty slot 0, one stack per tick.
    world.tick(1);
    assertSame(QuicklyItems.SALPETER, ahead.getItem(0).getItem());
    assertEquals(5, ahead.getItem(0).getCount());
    assertTrue(behind.isEmpty());
  }

  @Test
  void stackerFillsAStackToItsMaximumAndPutsTheRestIntoAnEmptySlot() {
    world.place(QuicklyBlocks.STACKER, POS, 0, EAST);
    BaseContainerBlockEntity behind = chest(POS.west(), new ItemStack(QuicklyItems.COTTON, 10));
    BaseContainerBlockEntity ahead = chest(POS.east(), new ItemStack(QuicklyItems.COTTON, 60));
    // 60 + 10 cotton: the first tick fills the destination stack to 64 and leaves 6 behind.
    world.tick(1);
    assertEquals(64, ahead.getItem(0).getCount());
    assertEquals(6, behind.getItem(0).getCount());
    // The second tick puts those 6 into the empty slot 1.
    world.tick(1);
    assertEquals(6, ahead.getItem(1).getCount());
    assertTrue(behind.isEmpty());
  }

  @Test
  void stackerKeepsAStacksComponentsAndMergesOnlyEqualOnes() {
    world.place(QuicklyBlocks.STACKER, POS, 0, EAST);
    Component name = Component.literal("Fine Cotton");
    ItemStack named = new ItemStack(QuicklyItems.COTTON, 3);
    named.set(DataComponents.CUSTOM_NAME, name);
    chest(POS.west(), named);
    BaseContainerBlockEntity ahead = chest(POS.east(), new ItemStack(QuicklyItems.COTTON, 2));
    // Named cotton does not merge with plain cotton: the 2 stay in slot 0, and the 3 go to slot 1
    // with the very same name component.
    world.tick(1);
    assertEquals(2, ahead.getItem(0).getCount());
    assertEquals(3, ahead.getItem(1).getCount());
    assertSame(name, ahead.getItem(1).get(DataComponents.CUSTOM_NAME));
  }
}
