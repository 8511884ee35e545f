package de.belsavik.minecraft.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;

/**
 * Drops a fixed number of one item when broken: a powder block gives back its 9 powder. The item is
 * looked up by id when it drops, because items register after blocks.
 */
public class BlockDrops extends Block {
  private final Identifier drop;
  private final Integer count;

  public BlockDrops(Properties properties, Identifier drop, Integer count) {
    super(properties);
    this.drop = drop;
    this.count = count;
  }

  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    List<ItemStack> list = new ArrayList<>();
    list.add(new ItemStack(BuiltInRegistries.ITEM.getValue(drop), count));
    return list;
  }
}
