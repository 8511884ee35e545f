package de.belsavik.minecraft.item;

import de.belsavik.minecraft.Quickly;
import de.belsavik.minecraft.block.QuicklyBlocks;
import de.belsavik.minecraft.name.ID;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;

/**
 * All items are registered as a side effect of static field initialisation, in declaration order,
 * the first time this class is touched. The seeds are block items of the crops, so they plant them.
 */
public class QuicklyItems {
  public static final Item RAWTURQUOISE = registerItem(ID.RAWTURQUOISE, Item::new);
  public static final Item SULFOR = registerItem(ID.SULFOR, Item::new);
  public static final Item SALPETER = registerItem(ID.SALPETER, Item::new);
  public static final Item SPEEDPOWDER = registerItem(ID.SPEEDPOWDER, Item::new);
  public static final Item QUICKIEPOWDER = registerItem(ID.QUICKIEPOWDER, Item::new);
  public static final Item COTTON = registerItem(ID.COTTON, Item::new);
  public static final Item CANOLA = registerItem(ID.CANOLA, Item::new);
  public static final Item MAGNIFIER = registerItem(ID.MAGNIFIER, Item::new);
  public static final Item COTTONSEED = registerItem(ID.COTTONSEED, prop -> new BlockItem(QuicklyBlocks.COTTONPLANT, prop));
  public static final Item CANOLASEED = registerItem(ID.CANOLASEED, prop -> new BlockItem(QuicklyBlocks.CANOLAPLANT, prop));
  public static final Item QUICKIEPICKAXE = registerItem(ID.QUICKIEPOWDERPICKAXE, prop -> new Item(prop.pickaxe(ToolMaterial.DIAMOND, 1.0f, -2.8f)));

  /**
   * The function receives properties that carry the item's id, which the item reads on construction.
   */
  private static final Item registerItem(Identifier identifier, Function<Item.Properties, Item> function) {
    Item item = function.apply(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, identifier)));
    return Registry.register(BuiltInRegistries.ITEM, identifier, item);
  }

  /**
   * Builds a new list on each call. Reading the fields here also forces registration to happen
   * first.
   */
  public static final List<Item> registeredModItems() {
    Quickly.LOGGER.debug("register items");
    List<Item> list = new ArrayList<>();
    list.add(RAWTURQUOISE);
    list.add(SULFOR);
    list.add(SALPETER);
    list.add(SPEEDPOWDER);
    list.add(QUICKIEPOWDER);
    list.add(COTTON);
    list.add(CANOLA);
    list.add(MAGNIFIER);
    list.add(COTTONSEED);
    list.add(CANOLASEED);
    list.add(QUICKIEPICKAXE);
    return list;
  }
}
