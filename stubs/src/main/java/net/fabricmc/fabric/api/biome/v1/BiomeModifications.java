// Stand-in (stubs/) for Fabric API's BiomeModifications, not the library: keeps what mods add, readable per biome.
package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifications {
  private record Addition(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
  }

  private static final List<Addition> ADDITIONS = new ArrayList<>();

  public static void addFeature(Predicate<BiomeSelectionContext> selector, GenerationStep.Decoration step, ResourceKey<PlacedFeature> placedFeatureKey) {
    ADDITIONS.add(new Addition(selector, step, placedFeatureKey));
  }

  /** The features that a biome of this context gets at this step, in the order they were added. */
  public static List<ResourceKey<PlacedFeature>> featuresFor(BiomeSelectionContext context, GenerationStep.Decoration step) {
    return ADDITIONS.stream().filter(a -> a.step() == step && a.selector().test(context)).map(Addition::feature).toList();
  }
}
