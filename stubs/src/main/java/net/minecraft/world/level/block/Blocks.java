// Stand-in (stubs/) for Minecraft 26.1's Blocks, not the game: the vanilla blocks that the mod and its tests use.
package net.minecraft.world.level.block;

import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public final class Blocks {
  public static final Block AIR = register("air", Block::new);
  public static final Block STONE = register("stone", Block::new);
  public static final Block DIRT = register("dirt", Block::new);
  /**
   * Farmland and lava are plain blocks here, not the game's own block classes, so farmland never
   * dries or hydrates and lava never flows.
   */
  public static final Block FARMLAND = register("farmland", Block::new);
  public static final Block BEDROCK = register("bedrock", Block::new);
  public static final Block LAVA = register("lava", Block::new);
  public static final Block WHEAT = register("wheat", CropBlock::new);
  public static final Block CHEST = register("chest", p -> new ContainerBlock(p, ChestBlockEntity::new));
  /**
   * The hopper keeps the default null ticker, so unlike the game's hopper it never moves items by
   * itself.
   */
  public static final Block HOPPER = register("hopper", p -> new ContainerBlock(p, HopperBlockEntity::new));

  private static Block register(String name, Function<BlockBehaviour.Properties, Block> factory) {
    Identifier id = Identifier.withDefaultNamespace(name);
    return Registry.register(BuiltInRegistries.BLOCK, id, factory.apply(BlockBehaviour.Properties.of().setId(ResourceKey.create(Registries.BLOCK, id))));
  }

  /** A block that holds a container, as a chest or a hopper does. */
  private static final class ContainerBlock extends Block implements EntityBlock {
    private final BiFunction<BlockPos, BlockState, BlockEntity> factory;

    private ContainerBlock(Properties properties, BiFunction<BlockPos, BlockState, BlockEntity> factory) {
      super(properties);
      this.factory = factory;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return factory.apply(pos, state);
    }
  }
}
