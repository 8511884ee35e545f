package de.belsavik.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Crop planted by the seed definition's item. A ripe plant drops the fruit and the seed, an unripe
 * one only the seed, each with a count in its range.
 */
public class BlockPlant extends CropBlock {
  private final DropDefinition seed;
  private final DropDefinition fruit;

  public BlockPlant(Properties properties, DropDefinition seed, DropDefinition fruit) {
    super(properties);
    this.seed = seed;
    this.fruit = fruit;
  }

  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    RandomSource random = params.getLevel().getRandom();
    List<ItemStack> list = new ArrayList<>();
    if (isMaxAge(state)) {
      list.add(fruit.roll(random));
    }
    list.add(seed.roll(random));
    return list;
  }
}
