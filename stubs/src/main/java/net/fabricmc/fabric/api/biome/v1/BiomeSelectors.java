// Stand-in (stubs/) for Fabric API's BiomeSelectors, not the library.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
  public static Predicate<BiomeSelectionContext> foundInOverworld() {
    return context -> context.dimension().equals("overworld");
  }

  public static Predicate<BiomeSelectionContext> foundInTheNether() {
    return context -> context.dimension().equals("the_nether");
  }
}
