// Stand-in (stubs/) for Minecraft 26.1's BuiltInRegistries, not the game.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {
  public static final Registry<Block> BLOCK = new Registry<>(() -> Blocks.AIR);
  public static final Registry<Item> ITEM = new Registry<>(() -> Items.AIR);
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(null);
  public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(null);
}
