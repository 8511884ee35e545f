// Stand-in (stubs/) for Minecraft 26.1's SoundType, not the game: a block's sounds, which only a client plays.
package net.minecraft.world.level.block;

public final class SoundType {
  public static final SoundType WET_GRASS = new SoundType();
  public static final SoundType AMETHYST = new SoundType();
}
