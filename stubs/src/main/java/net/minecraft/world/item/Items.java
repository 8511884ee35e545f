// Stand-in (stubs/) for Minecraft 26.1's Items, not the game: the vanilla items that the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
  public static final Item AIR = register("air");
  public static final Item BUCKET = register("bucket");
  public static final Item LAVA_BUCKET = register("lava_bucket");
  public static final Item WATER_BUCKET = register("water_bucket");
  public static final Item DIAMOND = register("diamond");
  public static final Item EMERALD = register("emerald");
  public static final Item RAW_GOLD = register("raw_gold");
  public static final Item RAW_IRON = register("raw_iron");
  public static final Item RAW_COPPER = register("raw_copper");
  /**
   * Obsidian and the torches are plain items here, not BlockItems as in the game, so Item.BY_BLOCK
   * gets no entry and using them places nothing.
   */
  public static final Item OBSIDIAN = register("obsidian");
  public static final Item LAPIS_LAZULI = register("lapis_lazuli");
  public static final Item TORCH = register("torch");
  public static final Item SOUL_TORCH = register("soul_torch");
  public static final Item REDSTONE_TORCH = register("redstone_torch");
  public static final Item COPPER_TORCH = register("copper_torch");

  private static Item register(String name) {
    Identifier id = Identifier.withDefaultNamespace(name);
    return Registry.register(BuiltInRegistries.ITEM, id, new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
  }
}
