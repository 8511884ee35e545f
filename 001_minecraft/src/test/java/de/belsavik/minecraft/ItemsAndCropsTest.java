/*
 * Checks drops, crops, composting, loot-table changes and the creative tab, each test in a fresh
 * ModWorld. Blocks are placed and broken by the world's player, and drops are counted at the
 * broken position with countAt. The loot test loads tables directly and samples them many times.
 * All its samples draw from one seeded RandomSource, so each result also depends on the samples
 * taken before it.
 */
package de.belsavik.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.belsavik.minecraft.block.QuicklyBlocks;
import de.belsavik.minecraft.item.QuicklyItems;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.fabricmc.fabric.api.registry.CompostableRegistry;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.storage.loot.LootTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsAndCropsTest {
  private ModWorld world;

  @BeforeEach
  void start() throws Exception {
    world = new ModWorld();
  }

  @Test
  void oresAndResourceBlocksDropTheirItems() {
    BlockPos turquoise = new BlockPos(0, 64, 0);
    BlockPos salpeter = new BlockPos(10, 64, 0);
    BlockPos speedpowder = new BlockPos(20, 64, 0);
    world.place(QuicklyBlocks.ORETURQUOISE, turquoise, 0, 0);
    world.place(QuicklyBlocks.ORESALPETER, salpeter, 0, 0);
    world.place(QuicklyBlocks.SPEEDPOWDER, speedpowder, 0, 0);

    assertTrue(world.player.gameMode.destroyBlock(turquoise));
    assertEquals(1, world.countAt(turquoise, QuicklyItems.RAWTURQUOISE));
    // Breaking the turquoise ore gives one raw turquoise and plays the amethyst chime exactly
    // once.
    assertEquals(List.of(SoundEvents.AMETHYST_BLOCK_CHIME), world.level.playedSounds);

    world.player.gameMode.destroyBlock(salpeter);
    assertEquals(1, world.countAt(salpeter, QuicklyItems.SALPETER));
    world.player.gameMode.destroyBlock(speedpowder);
    // A speed powder block gives back nine powder.
    assertEquals(9, world.countAt(speedpowder, QuicklyItems.SPEEDPOWDER));
    // Only the ore made with a sound plays one.
    assertEquals(1, world.level.playedSounds.size());

    // Plain blocks drop themselves through their block loot tables.
    BlockPos turquoiseBlock = new BlockPos(30, 64, 0);
    BlockPos kelp = new BlockPos(40, 64, 0);
    world.place(QuicklyBlocks.TURQUOISEBLOCK, turquoiseBlock, 0, 0);
    world.place(QuicklyBlocks.KELPBUNDLE, kelp, 0, 0);
    world.player.gameMode.destroyBlock(turquoiseBlock);
    world.player.gameMode.destroyBlock(kelp);
    assertEquals(1, world.countAt(turquoiseBlock, QuicklyBlocks.TURQUOISEBLOCK));
    assertEquals(1, world.countAt(kelp, QuicklyBlocks.KELPBUNDLE));
  }

  @Test
  void cottonSeedsPlantACropThatGivesCottonWhenRipe() {
    BlockPos unripe = new BlockPos(0, 65, 0);
    BlockPos ripe = new BlockPos(5, 65, 0);
    // Farmland under both positions, so the seeds can be used on its top face.
    world.level.setBlockAndUpdate(unripe.below(), Blocks.FARMLAND.defaultBlockState());
    world.level.setBlockAndUpdate(ripe.below(), Blocks.FARMLAND.defaultBlockState());

    ItemStack seeds = new ItemStack(QuicklyItems.COTTONSEED, 2);
    // Each use on the farmland's top face plants the crop above it and takes one seed; two uses
    // empty the stack of two.
    world.use(seeds, unripe.below(), Direction.UP);
    world.use(seeds, ripe.below(), Direction.UP);
    assertSame(QuicklyBlocks.COTTONPLANT, world.level.getBlockState(unripe).getBlock());
    assertTrue(seeds.isEmpty());

    // Breaking the crop at age 0 gives one seed and no cotton.
    world.player.gameMode.destroyBlock(unripe);
    assertEquals(1, world.countAt(unripe, QuicklyItems.COTTONSEED));
    assertEquals(0, world.countAt(unripe, QuicklyItems.COTTON));

    // In this world each random tick raises AGE by exactly one, until CropBlock.MAX_AGE.
    for (int age = 1; age <= CropBlock.MAX_AGE; age++) {
      world.level.randomTick(ripe);
      assertEquals(age, world.level.getBlockState(ripe).getValue(CropBlock.AGE));
    }
    // The ripe crop gives one cotton and one seed.
    world.player.gameMode.destroyBlock(ripe);
    assertEquals(1, world.countAt(ripe, QuicklyItems.COTTON));
    assertEquals(1, world.countAt(ripe, QuicklyItems.COTTONSEED));
  }

  @Test
  void seedsAndCropsCompost() {
    // Seeds compost with chance 0.5, cotton and canola with 0.75.
    assertEquals(0.5f, CompostableRegistry.INSTANCE.get(QuicklyItems.COTTONSEED));
    assertEquals(0.5f, CompostableRegistry.INSTANCE.get(QuicklyItems.CANOLASEED));
    assertEquals(0.75f, CompostableRegistry.INSTANCE.get(QuicklyItems.COTTON));
    assertEquals(0.75f, CompostableRegistry.INSTANCE.get(QuicklyItems.CANOLA));
  }

  /**
   * Loot-table key in the vanilla namespace for a path such as blocks/short_grass.
   */
  private static ResourceKey<LootTable> table(String path) {
    return ResourceKey.create(Registries.LOOT_TABLE, Identifier.withDefaultNamespace(path));
  }

  /**
   * Counts how many of 10000 rolls contain at least one stack of the item, whatever its count; for
   * example, 500 hits means about a 5% chance per roll.
   */
  private static int rollsWith(LootTable table, Item item, RandomSource random) {
    int hits = 0;
    for (int i = 0; i < 10000; i++) {
      hits += table.getRandomItems(random).stream().anyMatch(stack -> stack.getItem() == item) ? 1 : 0;
    }
    return hits;
  }

  @Test
  void grassGivesSeedsAndDungeonChestsGetTheModsItems() {
    RandomSource random = RandomSource.create(42);
    // About 500 of 10000 short_grass rolls (5%) give cotton seed, give or take 70, and about 300
    // of tall_grass (3%) give canola seed, give or take 55.
    assertEquals(500, rollsWith(LootTable.load(table("blocks/short_grass"), LootTableSource.VANILLA), QuicklyItems.COTTONSEED, random), 70);
    assertEquals(300, rollsWith(LootTable.load(table("blocks/tall_grass"), LootTableSource.VANILLA), QuicklyItems.CANOLASEED, random), 55);
    // The same table loaded as a data-pack source never gives cotton seed, so the change applies
    // only to vanilla sources.
    assertEquals(0, rollsWith(LootTable.load(table("blocks/short_grass"), LootTableSource.DATA_PACK), QuicklyItems.COTTONSEED, random));

    // Over 2000 rolls of the dungeon chest, collects the stacks per roll, every stack count and
    // every item seen.
    LootTable dungeon = LootTable.load(table("chests/simple_dungeon"), LootTableSource.VANILLA);
    Set<Integer> stacksPerRoll = new HashSet<>();
    Set<Integer> counts = new HashSet<>();
    Set<Item> items = new HashSet<>();
    for (int i = 0; i < 2000; i++) {
      List<ItemStack> loot = dungeon.getRandomItems(random);
      stacksPerRoll.add(loot.size());
      loot.forEach(stack -> {
        counts.add(stack.getCount());
        items.add(stack.getItem());
      });
    }
    // Rolls give one to eight stacks, and each stack holds one to five items.
    assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8), stacksPerRoll);
    assertEquals(Set.of(1, 2, 3, 4, 5), counts);
    // The items seen are exactly those registeredModItems returns: every mod item turns up at
    // least once and nothing else does.
    assertEquals(new HashSet<>(QuicklyItems.registeredModItems()), items);
  }

  @Test
  void theCreativeTabShowsThePickaxeAndItsTitle() {
    // Looked up by the id quickly:itemgroup; its icon must be the pickaxe and its title must
    // resolve to Quickly.
    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("quickly", "itemgroup"));
    assertSame(QuicklyItems.QUICKIEPICKAXE, tab.getIconItem().getItem());
    assertEquals("Quickly", tab.getDisplayName().getString());
  }
}
