// Stand-in (stubs/) for Minecraft 26.1's SoundSource, not the game.
package net.minecraft.sounds;

public enum SoundSource {
  BLOCKS, PLAYERS
}
