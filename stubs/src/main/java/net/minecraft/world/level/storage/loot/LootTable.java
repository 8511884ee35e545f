// Stand-in (stubs/) for Minecraft 26.1's LootTable, not the game: pools rolled for real, and the host's loading of a table.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
  private final List<LootPool> pools;

  private LootTable(List<LootPool> pools) {
    this.pools = pools;
  }

  public static Builder lootTable() {
    return new Builder();
  }

  /**
   * Loads a table as the host does, with Fabric's MODIFY firing on its builder. The stand-in has no
   * game data, so every table starts without pools.
   */
  public static LootTable load(ResourceKey<LootTable> key, LootTableSource source) {
    Builder builder = lootTable();
    LootTableEvents.MODIFY.invoker().modifyLootTable(key, builder, source, new HolderLookup.Provider() {
    });
    return builder.build();
  }

  public List<ItemStack> getRandomItems(RandomSource random) {
    List<ItemStack> items = new ArrayList<>();
    pools.forEach(pool -> pool.addRandomItems(items::add, random));
    return items;
  }

  public static class Builder {
    private final List<LootPool> pools = new ArrayList<>();

    public Builder withPool(LootPool.Builder pool) {
      pools.add(pool.build());
      return this;
    }

    public LootTable build() {
      return new LootTable(pools);
    }
  }
}
