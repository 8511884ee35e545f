// Stand-in (stubs/) for Minecraft 26.1's InteractionResult, not the game.
package net.minecraft.world;

public enum InteractionResult {
  /** The use acted. */
  SUCCESS,
  /** Nothing happened; the game tries the next way to use. */
  PASS,
  /** A block's answer to an item: try it as a use with the empty hand. */
  TRY_WITH_EMPTY_HAND
}
