// Stand-in (stubs/) for the game's start with Fabric Loader, not the game: loads each mod, then shows what a player would find.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.registry.CompostableRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;

public final class Main {
  /** A biome of each dimension, as the host hands them to biome selectors. */
  private static final List<BiomeSelectionContext> BIOMES = List.of(
      new BiomeSelectionContext(Identifier.withDefaultNamespace("plains"), "overworld"),
      new BiomeSelectionContext(Identifier.withDefaultNamespace("nether_wastes"), "the_nether"),
      new BiomeSelectionContext(Identifier.withDefaultNamespace("the_end"), "the_end"));
  private static List<String> modIds;

  public static void main(String[] args) throws Exception {
    for (String modId : loadMods()) {
      System.out.println("Mod " + modId);
      print(BuiltInRegistries.BLOCK, modId, block -> "block " + block.getName().getString());
      print(BuiltInRegistries.ITEM, modId, item -> "item " + item.getName().getString()
          + (CompostableRegistry.INSTANCE.get(item) == null ? "" : ", composts at " + CompostableRegistry.INSTANCE.get(item)));
      print(BuiltInRegistries.BLOCK_ENTITY_TYPE, modId, type -> "block entity type of "
          + type.getValidBlocks().stream().map(BuiltInRegistries.BLOCK::getKey).toList());
      print(BuiltInRegistries.CREATIVE_MODE_TAB, modId, tab -> "creative tab " + tab.getDisplayName().getString()
          + ", icon " + tab.getIconItem() + ", items " + tab.getDisplayItems());
      for (GenerationStep.Decoration step : GenerationStep.Decoration.values()) {
        for (BiomeSelectionContext biome : BIOMES) {
          System.out.println("  " + step + " in " + biome.biome() + ": " + BiomeModifications.featuresFor(biome, step).stream().map(ResourceKey::identifier).toList());
        }
      }
    }
  }

  private static <T> void print(Registry<T> registry, String modId, Function<T, String> describe) {
    for (Identifier id : registry.keySet()) {
      if (id.namespace().equals(modId)) {
        System.out.println("  " + id + ": " + describe.apply(registry.getValue(id)));
      }
    }
  }

  /**
   * Starts the game once, as Fabric Loader does: the vanilla blocks, items and language first, then each mod
   * that a fabric.mod.json on the class path names, with its language and its main entrypoints.
   * Returns the ids of the mods.
   */
  public static synchronized List<String> loadMods() throws Exception {
    if (modIds == null) {
      Objects.requireNonNull(Blocks.AIR);
      Objects.requireNonNull(Items.AIR);
      Language.load("minecraft");
      List<String> ids = new ArrayList<>();
      for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
        try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
          JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
          String id = mod.get("id").getAsString();
          Language.load(id);
          // Only the main entrypoints run here, and each must be a plain class-name string; Fabric
          // Loader also accepts entrypoint objects with a value field, and a mod with no
          // entrypoints.main fails here, where Fabric Loader accepts it.
          for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
          }
          ids.add(id);
        }
      }
      modIds = ids;
    }
    return modIds;
  }
}
