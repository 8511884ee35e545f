// Stand-in (stubs/) for Minecraft 26.1's HolderLookup, not the game: the host's registries, handed to loot events.
package net.minecraft.core;

public interface HolderLookup {
  interface Provider {
  }
}
