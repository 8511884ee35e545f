/*
 * Creates and registers the mod's blocks, each with a matching block item under the same
 * identifier. All the work happens in static field initialisers, which Java runs in declaration
 * order the first time the class is used, for example when registeredModBlocks is called. The
 * registerBlock overloads all lead to one method, which sets the registry key on the properties,
 * builds the block through a factory and then registers the block and its item. of looks a block
 * up again by identifier.
 */
package de.belsavik.minecraft.block;

import de.belsavik.minecraft.Quickly;
import de.belsavik.minecraft.name.ID;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class QuicklyBlocks {
  /**
   * Friction 0.95 is above the default of 0.6, which makes entities slide on the block.
   */
  public static final Block KELPBUNDLE = registerBlock(ID.KELPBUNDLE, BlockBehaviour.Properties.of().instabreak().sound(SoundType.WET_GRASS).strength(0.1f).friction(0.95f));
  public static final Block TURQUOISEBLOCK = registerBlock(ID.BLOCKTURQUOISE, BlockBehaviour.Properties.of().strength(1.5f));
  /**
   * This overload starts from empty properties; the lambda adds strength and amethyst sound
   * itself, while the deepslate variant below passes them on unchanged.
   */
  public static final Block ORETURQUOISE = registerBlock(ID.ORETURQUOISE, prop -> new BlockOre(prop.strength(3.0f).sound(SoundType.AMETHYST), SoundEvents.AMETHYST_BLOCK_CHIME, ID.RAWTURQUOISE));
  public static final Block OREDEEPSLATETURQUOISE = registerBlock(ID.OREDEEPSLATETURQUOISE, prop -> new BlockOre(prop, SoundEvents.AMETHYST_BLOCK_CHIME, ID.RAWTURQUOISE));
  /**
   * Starts from a full copy of wheat's properties, so sound, breaking and the other block settings
   * match wheat.
   */
  public static final Block COTTONPLANT = registerBlock(ID.BLOCKCOTTONPLANT, BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT), prop -> new BlockPlant(prop, DropDefinition.of(ID.COTTONSEED, 1, 1), DropDefinition.of(ID.COTTON, 1, 1)));
  public static final Block CANOLAPLANT = registerBlock(ID.BLOCKCANOLAPLANT, BlockBehaviour.Properties.ofFullCopy(Blocks.WHEAT), prop -> new BlockPlant(prop, DropDefinition.of(ID.CANOLASEED, 1, 1), DropDefinition.of(ID.CANOLA, 1, 1)));
  /**
   * Light follows Lavahoarder.FILLED: 15 while filled, 0 otherwise.
   */
  public static final Block LAVAHOARDER = registerBlock(ID.LAVAHOARDER, BlockBehaviour.Properties.of().strength(2.5f).lightLevel(state -> state.getValue(Lavahoarder.FILLED) ? 15 : 0), Lavahoarder::new);
  public static final Block QUICKIEPOWDER = registerBlock(ID.BLOCKQUICKIEPOWDER, prop -> new BlockDrops(prop, ID.QUICKIEPOWDER, 9));
  public static final Block SPEEDPOWDER = registerBlock(ID.BLOCKSPEEDPOWDER, prop -> new BlockDrops(prop, ID.SPEEDPOWDER, 9));
  /**
   * Gets plain default properties here; the Monsterhoarder constructor adds its own strength and
   * its radius-based light.
   */
  public static final Block MONSTERHOARDER = registerBlock(ID.MONSTERHOARDER, Monsterhoarder::new);
  public static final Block ITEMHOARDER = registerBlock(ID.ITEMHOARDER, Itemhoarder::new);
  public static final Block DRILL = registerBlock(ID.DRILL, BlockDrill::new);
  public static final Block STACKER = registerBlock(ID.BLOCKSTACKER, prop -> new BlockStacker(prop.strength(2.5f)));
  public static final Block DIRTSALPETER = registerBlock(ID.DIRTSALPETER, prop -> new BlockOre(prop.strength(2.2f), ID.SALPETER));
  public static final Block SANDSALPETER = registerBlock(ID.SANDSALPETER, prop -> new BlockOre(prop.strength(1.5f), ID.SALPETER));
  public static final Block OREDEEPSLATESULFOR = registerBlock(ID.OREDEEPSLATESULFOR, prop -> new BlockOre(prop.strength(2.0f), ID.SULFOR));
  public static final Block ORENETHERSULFOR = registerBlock(ID.ORENETHERSULFOR, prop -> new BlockOre(prop.strength(2.0f), ID.SULFOR));
  public static final Block ORESALPETER = registerBlock(ID.ORESALPETER, prop -> new BlockOre(prop.strength(1.9f), ID.SALPETER));
  public static final Block ORESANDSALPETER = registerBlock(ID.ORESANDSALPETER, prop -> new BlockOre(prop.strength(1.5f), ID.SALPETER));
  public static final Block ORESULFOR = registerBlock(ID.ORESULFOR, prop -> new BlockOre(prop.strength(1.9f), ID.SULFOR));
  public static final Block ORESPEEDPOWDER = registerBlock(ID.ORESPEEDPOWDER, prop -> new BlockOre(prop.strength(2.0f), ID.SPEEDPOWDER));
  public static final Block OREDEEPSLATESPEEDPOWDER = registerBlock(ID.OREDEEPSLATESPEEDPOWDER, prop -> new BlockOre(prop.strength(2.1f), ID.SPEEDPOWDER));
  public static final Block SALPETERBLOCK = registerBlock(ID.BLOCKSALPETER, prop -> new BlockOre(prop.strength(1.5f), ID.SALPETER));
  public static final Block SULFORBLOCK = registerBlock(ID.BLOCKSULFOR, prop -> new BlockOre(prop.strength(1.5f), ID.SULFOR));

  /**
   * Properties-only overload: the result is a plain Block with those properties.
   */
  private static final Block registerBlock(Identifier identifier, BlockBehaviour.Properties properties) {
    return registerBlock(identifier, properties, p -> new Block(p));
  }

  /**
   * Factory-only overload: the factory receives fresh default properties and may add its own
   * settings.
   */
  private static final Block registerBlock(Identifier identifier, Function<BlockBehaviour.Properties, Block> function) {
    return registerBlock(identifier, BlockBehaviour.Properties.of(), function);
  }

  private static final Block registerBlock(Identifier identifier, BlockBehaviour.Properties properties, Function<BlockBehaviour.Properties, Block> function) {
    // setId runs before function.apply, so the block is built with its registry key already in its
    // properties; the same identifier then keys the block registry.
    Block block = function.apply(properties.setId(ResourceKey.create(Registries.BLOCK, identifier)));
    Registry.register(BuiltInRegistries.BLOCK, identifier, block);
    // The item gets its own ITEM key under the same identifier and uses that identifier for its
    // model, so block and item share one name.
    BlockItem blockItem = new BlockItem(block, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, identifier)).modelId(identifier).useItemDescriptionPrefix());
    Registry.register(BuiltInRegistries.ITEM, identifier, blockItem);
    return block;
  }

  /**
   * Looks up the block registry by identifier, which covers blocks registered here and vanilla
   * ones alike.
   */
  public static final Block of(Identifier identifier) {
    return BuiltInRegistries.BLOCK.getValue(identifier);
  }

  /**
   * Reading the fields forces class initialisation on the first call, and that is when the blocks
   * actually get registered; later calls only build a new list. The list holds 22 of the 24
   * fields, leaving out COTTONPLANT and CANOLAPLANT.
   */
  public static final List<Block> registeredModBlocks() {
    Quickly.LOGGER.debug("register blocks");
    List<Block> list = new ArrayList<>();
    list.add(KELPBUNDLE);
    list.add(TURQUOISEBLOCK);
    list.add(ORETURQUOISE);
    list.add(OREDEEPSLATETURQUOISE);
    list.add(LAVAHOARDER);
    list.add(QUICKIEPOWDER);
    list.add(SPEEDPOWDER);
    list.add(MONSTERHOARDER);
    list.add(ITEMHOARDER);
    list.add(DRILL);
    list.add(STACKER);
    list.add(DIRTSALPETER);
    list.add(SANDSALPETER);
    list.add(OREDEEPSLATESULFOR);
    list.add(ORENETHERSULFOR);
    list.add(ORESALPETER);
    list.add(ORESANDSALPETER);
    list.add(ORESULFOR);
    list.add(ORESPEEDPOWDER);
    list.add(OREDEEPSLATESPEEDPOWDER);
    list.add(SALPETERBLOCK);
    list.add(SULFORBLOCK);
    return list;
  }
}
