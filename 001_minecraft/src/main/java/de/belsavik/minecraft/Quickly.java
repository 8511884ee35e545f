/*
 * Runs the mod's registrations once at startup, in a fixed order: blocks, items, block entities,
 * the creative tab, composter values, loot-table changes and world features. The block and item
 * lists are kept only to build the tab.
 */
package de.belsavik.minecraft;

import de.belsavik.minecraft.block.QuicklyBlocks;
import de.belsavik.minecraft.blockentity.QuicklyBlockEntity;
import de.belsavik.minecraft.composter.QuicklyComposter;
import de.belsavik.minecraft.feature.QuicklyFeatures;
import de.belsavik.minecraft.item.QuicklyItems;
import de.belsavik.minecraft.loot.QuicklyLootTables;
import de.belsavik.minecraft.tab.QuicklyTab;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The mod's main entrypoint, named in fabric.mod.json. It starts every registration; blocks come
 * before items, as the seeds place the crops.
 */
public class Quickly implements ModInitializer {
  /**
   * Shared logger for the whole mod; QuicklyItems writes its registration debug message through
   * it.
   */
  public static final Logger LOGGER = LoggerFactory.getLogger("quickly");

  @Override
  public void onInitialize() {
    List<Block> blocks = QuicklyBlocks.registeredModBlocks();
    List<Item> items = QuicklyItems.registeredModItems();
    QuicklyBlockEntity.registerBlockEntities();
    // The tab needs both lists returned above, so it can only run after both registrations.
    QuicklyTab.registerItemGroup(items, blocks);
    QuicklyComposter.registerComposterItems();
    QuicklyLootTables.registerChanges();
    QuicklyFeatures.registerFeatures();
  }
}
