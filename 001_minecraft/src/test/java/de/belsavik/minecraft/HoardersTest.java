/*
 * Tests the lava hoarder and the monster hoarder, each in a fresh ModWorld. The lava test lays a
 * row of lava, places the hoarder and checks how much connected lava it takes, then how it pulls
 * in adjacent lava per tick and trades buckets for lava. The monster tests read the magnifier's
 * action-bar line to follow how torches and buckets change the suck radius and burn ticks. They
 * then spawn monsters at set distances to check who burns and who dies.
 */
package de.belsavik.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belsavik.minecraft.block.Lavahoarder;
import de.belsavik.minecraft.block.QuicklyBlocks;
import de.belsavik.minecraft.item.QuicklyItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class HoardersTest {
  private static final BlockPos POS = new BlockPos(0, 64, 0);
  private ModWorld world;

  @BeforeEach
  void start() throws Exception {
    world = new ModWorld();
  }

  private boolean lavaAt(BlockPos pos) {
    return world.level.getBlockState(pos).is(Blocks.LAVA);
  }

  @Test
  void lavahoarderTakesConnectedLavaAndFillsBuckets() {
    // Ten lava blocks in a row east of POS, at x 1 to 10.
    for (int x = 1; x <= 10; x++) {
      world.level.setBlockAndUpdate(POS.offset(new BlockPos(x, 0, 0)), Blocks.LAVA.defaultBlockState());
    }
    BlockState placed = world.place(QuicklyBlocks.LAVAHOARDER, POS, 0, 0);
    for (int x = 1; x <= 10; x++) {
      // Only x 9 and 10 are still lava after placing, so placement took the eight nearest
      // connected blocks.
      assertEquals(x > 8, lavaAt(POS.offset(new BlockPos(x, 0, 0))), "lava at x " + x);
    }
    assertTrue(placed.getValue(Lavahoarder.FILLED));
    // Holding lava sets FILLED, which here gives light level 15; after emptying, the level drops
    // to 0.
    assertEquals(15, placed.getLightEmission());

    world.level.setBlockAndUpdate(POS.north(), Blocks.LAVA.defaultBlockState());
    world.level.setBlockAndUpdate(POS.south(), Blocks.LAVA.defaultBlockState());
    // With lava on both the north and the south side, the first tick takes only the north block
    // and the second takes the south one.
    world.tick(1);
    assertFalse(lavaAt(POS.north()));
    assertTrue(lavaAt(POS.south()));
    world.tick(1);
    assertFalse(lavaAt(POS.south()));

    // An empty bucket used on the filled hoarder becomes a lava bucket in the hand and clears
    // FILLED.
    world.use(new ItemStack(Items.BUCKET), POS, Direction.UP);
    assertSame(Items.LAVA_BUCKET, world.player.getMainHandItem().getItem());
    assertFalse(world.level.getBlockState(POS).getValue(Lavahoarder.FILLED));
    assertEquals(0, world.level.getBlockState(POS).getLightEmission());

    // From a stack of three buckets one is used and two stay in hand; the lava bucket is not
    // placed in the hand but counted at POS.
    world.use(new ItemStack(Items.BUCKET, 3), POS, Direction.UP);
    assertSame(Items.BUCKET, world.player.getMainHandItem().getItem());
    assertEquals(2, world.player.getMainHandItem().getCount());
    assertEquals(1, world.countAt(POS, Items.LAVA_BUCKET));

    // Breaking the hoarder drops one lava hoarder item.
    world.player.gameMode.destroyBlock(POS);
    assertEquals(1, world.countAt(POS, QuicklyBlocks.LAVAHOARDER));
  }

  /**
   * What the magnifier shows on the action bar.
   */
  private String magnify() {
    world.use(new ItemStack(QuicklyItems.MAGNIFIER), POS, Direction.UP);
    // Takes the newest action-bar entry, so messages from earlier uses do not matter.
    return world.player.actionBar.get(world.player.actionBar.size() - 1);
  }

  private void useTimes(ItemStack stack, int times) {
    for (int i = 0; i < times; i++) {
      world.use(stack, POS, Direction.UP);
    }
  }

  @Test
  void monsterhoarderTorchesAndBucketsSetRadiusAndBurnTicks() {
    world.place(QuicklyBlocks.MONSTERHOARDER, POS, 0, 0);
    // A freshly placed hoarder starts at radius 2 and 10 burn ticks.
    assertEquals("Suck radius 2, burn ticks 10", magnify());

    ItemStack torches = new ItemStack(Items.TORCH, 2);
    world.use(torches, POS, Direction.UP);
    assertEquals(1, torches.getCount());
    ItemStack redstoneTorch = new ItemStack(Items.REDSTONE_TORCH);
    world.use(redstoneTorch, POS, Direction.UP);
    assertEquals(1, redstoneTorch.getCount());
    // One torch and one redstone torch each use up one item and give radius 4.
    assertEquals("Suck radius 4, burn ticks 10", magnify());
    useTimes(redstoneTorch, 16);
    // Sixteen more redstone torches take it from 4 to 20, one per torch.
    assertEquals("Suck radius 20, burn ticks 10", magnify());
    world.use(torches, POS, Direction.UP);
    // At radius 20 a plain torch brings it back to 2, and that uses up the last torch.
    assertEquals("Suck radius 2, burn ticks 10", magnify());
    assertTrue(torches.isEmpty());

    ItemStack soulTorches = new ItemStack(Items.SOUL_TORCH, 64);
    world.use(soulTorches, POS, Direction.UP);
    assertEquals("Suck radius 2, burn ticks 20", magnify());
    useTimes(soulTorches, 19);
    assertEquals("Suck radius 2, burn ticks 200", magnify());
    // Twenty soul torches are all used up (64 to 44) and leave 200 burn ticks.
    assertEquals(44, soulTorches.getCount());
    world.use(new ItemStack(Items.COPPER_TORCH), POS, Direction.UP);
    // A copper torch resets burn ticks to 10.
    assertEquals("Suck radius 2, burn ticks 10", magnify());

    world.use(redstoneTorch, POS, Direction.UP);
    assertEquals("Suck radius 3, burn ticks 10", magnify());
    // A water bucket resets the radius to 2 and leaves an empty bucket in hand.
    world.use(new ItemStack(Items.WATER_BUCKET), POS, Direction.UP);
    assertSame(Items.BUCKET, world.player.getMainHandItem().getItem());
    assertEquals("Suck radius 2, burn ticks 10", magnify());
  }

  private <T extends Monster> T spawn(T monster, double x) {
    // Puts the monster on the hoarder's row at block-centre z, so only x sets its distance from
    // POS's centre at x 0.5: 2.5 and -1.5 are 2 away, 3.5 is 3 away.
    monster.setPos(x, 64, 0.5);
    world.level.addFreshEntity(monster);
    return monster;
  }

  @Test
  void monsterhoarderBurnsZombiesAndKillsBlazesWithinItsRadius() {
    world.place(QuicklyBlocks.MONSTERHOARDER, POS, 0, 0);
    Zombie near = spawn(new Zombie(world.level), 2.5);
    Blaze blaze = spawn(new Blaze(world.level), -1.5);
    Zombie far = spawn(new Zombie(world.level), 3.5);
    // Nothing happens in the first 19 ticks; the 20th tick sets the near zombie burning for 10
    // ticks.
    world.tick(19);
    assertEquals(0, near.getRemainingFireTicks());
    world.tick(1);
    assertEquals(10, near.getRemainingFireTicks());
    // Inside radius 2 the blaze dies while the zombie only burns; the zombie 3 blocks away is not
    // touched.
    assertFalse(blaze.isAlive());
    assertTrue(near.isAlive());
    assertEquals(0, far.getRemainingFireTicks());
  }
}
