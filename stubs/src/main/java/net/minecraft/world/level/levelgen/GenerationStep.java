// Stand-in (stubs/) for Minecraft 26.1's GenerationStep, not the game: the steps of decorating a chunk that mods add to.
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
  public enum Decoration {
    UNDERGROUND_ORES
  }
}
