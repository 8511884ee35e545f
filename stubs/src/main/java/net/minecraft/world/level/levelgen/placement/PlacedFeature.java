// Stand-in (stubs/) for Minecraft 26.1's PlacedFeature, not the game: the stand-in generates no terrain, so only its keys are used.
package net.minecraft.world.level.levelgen.placement;

public final class PlacedFeature {
}
