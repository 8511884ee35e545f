// Stand-in (stubs/) for Minecraft 26.1's SetItemCountFunction, not the game.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public record SetItemCountFunction(NumberProvider value) {
  public static SetItemCountFunction setCount(NumberProvider value) {
    return new SetItemCountFunction(value);
  }

  /**
   * Always replaces the count; the game's function can also add to it.
   */
  public void apply(ItemStack stack, RandomSource random) {
    stack.setCount(value.getInt(random));
  }
}
