// Stand-in (stubs/) for Minecraft 26.1's BlockBehaviour, not the game: what the game asks of a block through its states.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
  protected final Properties properties;
  protected final String descriptionId;
  private final ResourceKey<LootTable> lootTableKey;
  /** Loaded once, at the first drop, as the game loads its tables once. */
  private Optional<LootTable> lootTable;

  protected BlockBehaviour(Properties properties) {
    this.properties = properties;
    Identifier id = Objects.requireNonNull(properties.id, "Block id not set").identifier();
    descriptionId = "block." + id.namespace() + "." + id.path();
    lootTableKey = ResourceKey.create(Registries.LOOT_TABLE, Identifier.fromNamespaceAndPath(id.namespace(), "blocks/" + id.path()));
  }

  /**
   * Rolled from the block's loot table <namespace>:blocks/<path> in the data on the class path;
   * nothing where there is none, as for the vanilla blocks, whose data the stand-in lacks.
   */
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    if (lootTable == null) {
      lootTable = LootTable.loadData(lootTableKey);
    }
    return lootTable.map(table -> table.getRandomItems(params.getLevel().getRandom())).orElse(List.of());
  }

  protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
  }

  protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
  }

  protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
  }

  protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return InteractionResult.TRY_WITH_EMPTY_HAND;
  }

  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    return InteractionResult.PASS;
  }

  /**
   * Of a block's properties the stand-in keeps its id and light; hardness, friction and sound
   * matter only to mining time, movement and a client, which it doesn't have.
   */
  public static class Properties {
    private ResourceKey<Block> id;
    ToIntFunction<BlockState> lightEmission = state -> 0;

    public static Properties of() {
      return new Properties();
    }

    public static Properties ofFullCopy(BlockBehaviour block) {
      Properties copy = new Properties();
      copy.lightEmission = block.properties.lightEmission;
      return copy;
    }

    public Properties strength(float strength) {
      return this;
    }

    public Properties instabreak() {
      return this;
    }

    public Properties sound(SoundType soundType) {
      return this;
    }

    public Properties friction(float friction) {
      return this;
    }

    public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
      this.lightEmission = lightEmission;
      return this;
    }

    public Properties setId(ResourceKey<Block> id) {
      this.id = id;
      return this;
    }
  }
}
