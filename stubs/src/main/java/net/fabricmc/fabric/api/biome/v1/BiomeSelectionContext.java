// Stand-in (stubs/) for Fabric API's BiomeSelectionContext, not the library: a biome and the dimension it generates in.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.resources.Identifier;

public record BiomeSelectionContext(Identifier biome, String dimension) {
}
