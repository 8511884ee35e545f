// Stand-in (stubs/) for Minecraft 26.1's Item, not the game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
  /** The item of each block: every BlockItem enters itself, so the last one for a block wins. */
  public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
  private final String descriptionId;
  private final int maxStackSize;

  public Item(Properties properties) {
    Identifier id = Objects.requireNonNull(properties.id, "Item id not set").identifier();
    descriptionId = "item." + id.namespace() + "." + id.path();
    maxStackSize = properties.maxStackSize;
  }

  @Override
  public Item asItem() {
    return this;
  }

  public int getDefaultMaxStackSize() {
    return maxStackSize;
  }

  public Component getName() {
    return Component.translatable(descriptionId);
  }

  /** Using the item on a block that didn't act on it itself. */
  public InteractionResult useOn(BlockPlaceContext context) {
    return InteractionResult.PASS;
  }

  public static class Properties {
    private ResourceKey<Item> id;
    private int maxStackSize = 64;

    public Properties setId(ResourceKey<Item> id) {
      this.id = id;
      return this;
    }

    /** Models are the client's, and the stand-in has no client. */
    public Properties modelId(Identifier modelId) {
      return this;
    }

    /** Names are item.<namespace>.<path> here already. */
    public Properties useItemDescriptionPrefix() {
      return this;
    }

    /** A tool wears down, so it doesn't stack; mining speed and damage need a client and combat, which the stand-in lacks. */
    public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) {
      maxStackSize = 1;
      return this;
    }
  }
}
