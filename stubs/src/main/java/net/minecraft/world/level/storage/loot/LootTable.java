// Stand-in (stubs/) for Minecraft 26.1's LootTable, not the game: pools rolled for real, and the host's loading of a table.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.loot.v3.LootTableEvents;
import net.fabricmc.fabric.api.loot.v3.LootTableSource;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;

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
   * game data, so such a table starts without pools.
   */
  public static LootTable load(ResourceKey<LootTable> key, LootTableSource source) {
    return load(key, source, lootTable());
  }

  /**
   * The table in data/<namespace>/loot_table/<path>.json on the class path, loaded as a mod's own
   * data; empty where there is no such file. Of the data, only what the mod's tables use: each
   * pool's constant rolls and its item entries.
   */
  public static Optional<LootTable> loadData(ResourceKey<LootTable> key) {
    Identifier id = key.identifier();
    try (InputStream in = LootTable.class.getResourceAsStream("/data/" + id.namespace() + "/loot_table/" + id.path() + ".json")) {
      if (in == null) {
        return Optional.empty();
      }
      Builder builder = lootTable();
      for (JsonElement pool : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("pools")) {
        LootPool.Builder poolBuilder = LootPool.lootPool().setRolls(ConstantValue.exactly(pool.getAsJsonObject().get("rolls").getAsFloat()));
        for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
          poolBuilder.add(LootItem.lootTableItem(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getAsJsonObject().get("name").getAsString()))));
        }
        builder.withPool(poolBuilder);
      }
      return Optional.of(load(key, LootTableSource.MOD, builder));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static LootTable load(ResourceKey<LootTable> key, LootTableSource source, Builder builder) {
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
