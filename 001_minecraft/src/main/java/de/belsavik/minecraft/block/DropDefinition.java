package de.belsavik.minecraft.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

/**
 * An item id with the smallest and the largest count to drop. The item is looked up when it drops,
 * because items register after blocks.
 */
public record DropDefinition(Identifier identifier, Integer min, Integer max) {

  public static final DropDefinition of(Identifier identifier, Integer min, Integer max) {
    return new DropDefinition(identifier, min, max);
  }

  /**
   * A stack of the item with a count from min to max, both included.
   */
  public ItemStack roll(RandomSource random) {
    return new ItemStack(BuiltInRegistries.ITEM.getValue(identifier), min + random.nextInt(max - min + 1));
  }
}
