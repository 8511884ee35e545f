// Stand-in (stubs/) for Minecraft 26.1's LootItem, not the game: an entry that gives a stack of one item.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;

public class LootItem {
  private final Item item;
  private final List<SetItemCountFunction> functions = new ArrayList<>();

  private LootItem(Item item) {
    this.item = item;
  }

  public static LootItem lootTableItem(ItemLike item) {
    return new LootItem(item.asItem());
  }

  /**
   * Accepts only a count function, whereas the game's entry builder takes any item function
   * builder.
   */
  public LootItem apply(SetItemCountFunction function) {
    functions.add(function);
    return this;
  }

  public ItemStack createItemStack(RandomSource random) {
    ItemStack stack = new ItemStack(item);
    functions.forEach(function -> function.apply(stack, random));
    return stack;
  }
}
