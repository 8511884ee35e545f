/*
 * Checks that loading mods starts only this mod and leaves exactly the expected quickly entries in
 * the block, item and block entity registries. It also checks that the creative tab lists them in
 * a fixed order, building the expected list from the mod's own lists of registered items and
 * blocks.
 */
package de.belsavik.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.belsavik.minecraft.block.QuicklyBlocks;
import de.belsavik.minecraft.item.QuicklyItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Main;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class QuicklyTest {

  /**
   * Only identifiers in the quickly namespace are kept, so the game's or other mods' entries never
   * change the sizes asserted below.
   */
  private static List<Identifier> modIds(Registry<?> registry) {
    return registry.keySet().stream().filter(id -> id.namespace().equals("quickly")).toList();
  }

  @Test
  void theLoaderStartsTheModThroughItsEntrypoint() throws Exception {
    assertEquals(List.of("quickly"), Main.loadMods());

    List<Identifier> blocks = modIds(BuiltInRegistries.BLOCK);
    assertEquals(24, blocks.size());
    for (Identifier id : blocks) {
      // Every mod block needs an item of the same identifier that is a BlockItem placing that very
      // block; any other item type fails the cast.
      assertSame(BuiltInRegistries.BLOCK.getValue(id), ((BlockItem) BuiltInRegistries.ITEM.getValue(id)).getBlock());
    }
    List<Item> items = QuicklyItems.registeredModItems();
    // The 24 block items plus the standalone items must make up all quickly items, so any extra
    // item registration breaks this count.
    assertEquals(24 + items.size(), modIds(BuiltInRegistries.ITEM).size());
    // An item that was never registered gives a null key here, so the test fails rather than
    // passing.
    items.forEach(item -> assertEquals("quickly", BuiltInRegistries.ITEM.getKey(item).namespace()));
    assertEquals(3, modIds(BuiltInRegistries.BLOCK_ENTITY_TYPE).size());

    List<Item> listed = new ArrayList<>(items);
    List<Block> tabBlocks = QuicklyBlocks.registeredModBlocks();
    assertEquals(22, tabBlocks.size());
    tabBlocks.forEach(block -> listed.add(block.asItem()));
    List<Item> shown = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("quickly", "itemgroup"))
        .getDisplayItems().stream().map(ItemStack::getItem).toList();
    // List equality also checks order, so the tab must show the standalone items first and then
    // the items of the 22 listed blocks, each group in its list's order.
    assertEquals(listed, shown);
  }
}
