// Stand-in (stubs/) for Minecraft 26.1's ToolMaterial, not the game: only the material's name is kept.
package net.minecraft.world.item;

public final class ToolMaterial {
  public static final ToolMaterial DIAMOND = new ToolMaterial();
}
