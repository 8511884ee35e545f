/*
 * Builds resource keys under the quickly namespace for ore-generation features. When
 * registerFeatures is called, it attaches the placed-feature keys to biomes through Fabric's biome
 * modification API. All keys are static finals created during class initialization by two helper
 * factories, so they exist before registerFeatures reads them. Each placed key goes into the
 * underground ores decoration step: eight go to overworld biomes and one to nether biomes.
 */
package de.belsavik.minecraft.feature;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class QuicklyFeatures {

  /**
   * Keys in the feature registry; each string is passed unchanged to genCf, so its exact spelling
   * is the identifier's path.
   */
  public static final ResourceKey<?> CF_ORETURQUOISE = QuicklyFeatures.genCf("oreturquoise");
  public static final ResourceKey<?> CF_ORESULFOR = QuicklyFeatures.genCf("oresulfor");
  public static final ResourceKey<?> CF_OREDEEPSLATESULFUR = QuicklyFeatures.genCf("oredepslatesulfor");
  public static final ResourceKey<?> CF_ORESALPETER = QuicklyFeatures.genCf("oresalpeter");
  public static final ResourceKey<?> CF_ORENETHERSULFOR = QuicklyFeatures.genCf("orenethersulfor");
  public static final ResourceKey<?> CF_DIRTSALPETER = QuicklyFeatures.genCf("dirtsalpeter");
  public static final ResourceKey<?> CF_SANDSALPETER = QuicklyFeatures.genCf("sandsalpeter");
  public static final ResourceKey<?> CF_ORESANDSALPETER = QuicklyFeatures.genCf("oresandsalpeter");
  public static final ResourceKey<?> CF_ORESPEEDPOWDER = QuicklyFeatures.genCf("orespeedpowder");
  /**
   * Placed-feature keys read by registerFeatures; for example genPf("oresulfor") yields the key
   * quickly:oresulfor in the placed-feature registry.
   */
  public static final ResourceKey<PlacedFeature> PF_ORETURQUOISE = QuicklyFeatures.genPf("oreturquoise");
  public static final ResourceKey<PlacedFeature> PF_ORESULFOR = QuicklyFeatures.genPf("oresulfor");
  public static final ResourceKey<PlacedFeature> PF_OREDEEPSLATESULFOR = QuicklyFeatures.genPf("oredeepslatesulfor");
  public static final ResourceKey<PlacedFeature> PF_ORESALPETER = QuicklyFeatures.genPf("oresalpeter");
  public static final ResourceKey<PlacedFeature> PF_ORENETHERSULFOR = QuicklyFeatures.genPf("orenethersulfor");
  public static final ResourceKey<PlacedFeature> PF_DIRTSALPETER = QuicklyFeatures.genPf("dirtsalpeter");
  public static final ResourceKey<PlacedFeature> PF_SANDSALPETER = QuicklyFeatures.genPf("sandsalpeter");
  public static final ResourceKey<PlacedFeature> PF_ORESANDSALPETER = QuicklyFeatures.genPf("oresandsalpeter");
  public static final ResourceKey<PlacedFeature> PF_ORESPEEDPOWDER = QuicklyFeatures.genPf("orespeedpowder");

  /**
   * Joins the fixed quickly namespace with the given path and scopes the key to
   * Registries.FEATURE; the wildcard return type leaves the key's element type unchecked.
   */
  private static final ResourceKey<?> genCf(String name) {
    return ResourceKey.create(Registries.FEATURE, Identifier.fromNamespaceAndPath("quickly", name));
  }

  /**
   * Same as genCf but scoped to Registries.PLACED_FEATURE, the registry whose keys
   * BiomeModifications.addFeature takes.
   */
  private static final ResourceKey<PlacedFeature> genPf(String name) {
    return ResourceKey.create(Registries.PLACED_FEATURE, Identifier.fromNamespaceAndPath("quickly", name));
  }

  /**
   * Each call pairs a biome selector, the underground ores step and one placed key; the key only
   * names the entry, and generation uses whatever placed feature is registered under that
   * identifier.
   */
  public static final void registerFeatures() {
    // add to overworld
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_ORETURQUOISE
    );
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_ORESULFOR
    );
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_ORESALPETER
    );
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_DIRTSALPETER
    );
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_SANDSALPETER
    );
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_ORESANDSALPETER
    );
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_OREDEEPSLATESULFOR
    );
    // Adding another ore takes a new key above and one more call here with the matching selector.
    BiomeModifications.addFeature(
        BiomeSelectors.foundInOverworld(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_ORESPEEDPOWDER
    );
    // add to nether
    BiomeModifications.addFeature(
        BiomeSelectors.foundInTheNether(), GenerationStep.Decoration.UNDERGROUND_ORES, QuicklyFeatures.PF_ORENETHERSULFOR
    );
  }
}
