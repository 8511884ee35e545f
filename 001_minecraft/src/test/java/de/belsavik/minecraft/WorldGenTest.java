/*
 * Checks that loading the mod adds its ore features to the right dimensions at the underground
 * ores step, and that each feature's data files lead to a block of the mod. Features are read back
 * per biome context through BiomeModifications. Each placed feature's JSON is then followed to its
 * configured feature, and the first ore target's block name is looked up in the block registry.
 */
package de.belsavik.minecraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.belsavik.minecraft.feature.QuicklyFeatures;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.Main;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

import org.junit.jupiter.api.Test;

class WorldGenTest {

  /**
   * Reads a worldgen JSON file of the quickly namespace from the class path; a missing file fails
   * the test with the path as its message, and the stream is closed either way.
   */
  private static JsonObject data(String path) throws Exception {
    try (InputStream in = WorldGenTest.class.getResourceAsStream("/data/quickly/worldgen/" + path + ".json")) {
      assertNotNull(in, path);
      return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  @Test
  void theOreFeaturesAreAddedWithTheirData() throws Exception {
    Main.loadMods();
    GenerationStep.Decoration ores = GenerationStep.Decoration.UNDERGROUND_ORES;
    // One plains context stands for the overworld and one nether_wastes context for the nether.
    List<ResourceKey<PlacedFeature>> overworld = BiomeModifications.featuresFor(new BiomeSelectionContext(Identifier.withDefaultNamespace("plains"), "overworld"), ores);
    List<ResourceKey<PlacedFeature>> nether = BiomeModifications.featuresFor(new BiomeSelectionContext(Identifier.withDefaultNamespace("nether_wastes"), "the_nether"), ores);
    // List equality checks order, so the eight overworld features must be added in exactly this
    // order, and the nether gets only its one.
    assertEquals(List.of(QuicklyFeatures.PF_ORETURQUOISE, QuicklyFeatures.PF_ORESULFOR, QuicklyFeatures.PF_ORESALPETER, QuicklyFeatures.PF_DIRTSALPETER,
        QuicklyFeatures.PF_SANDSALPETER, QuicklyFeatures.PF_ORESANDSALPETER, QuicklyFeatures.PF_OREDEEPSLATESULFOR, QuicklyFeatures.PF_ORESPEEDPOWDER), overworld);
    assertEquals(List.of(QuicklyFeatures.PF_ORENETHERSULFOR), nether);

    List<ResourceKey<PlacedFeature>> all = new ArrayList<>(overworld);
    all.addAll(nether);
    for (ResourceKey<PlacedFeature> key : all) {
      // Only the paths of the key and of the feature id are used, so both files are looked up
      // under the quickly data folder, whatever namespace they name.
      Identifier feature = Identifier.parse(data("placed_feature/" + key.identifier().path()).get("feature").getAsString());
      // Only the first ore target is checked; a configured feature without config.targets stops
      // the test with an exception here.
      JsonObject ore = data("configured_feature/" + feature.path()).getAsJsonObject("config").getAsJsonArray("targets").get(0).getAsJsonObject();
      Identifier block = Identifier.parse(ore.getAsJsonObject("state").get("Name").getAsString());
      assertEquals("quickly", block.namespace());
      // An unknown block name gives the registry's default, air, so this fails for a name the mod
      // never registered.
      assertNotSame(Blocks.AIR, BuiltInRegistries.BLOCK.getValue(block), block.toString());
    }
  }
}
