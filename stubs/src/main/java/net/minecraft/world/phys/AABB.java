// Stand-in (stubs/) for Minecraft 26.1's AABB, not the game: an axis-aligned box.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class AABB {
  private final double minX;
  private final double minY;
  private final double minZ;
  private final double maxX;
  private final double maxY;
  private final double maxZ;

  /**
   * Takes the corners as given, whereas the game's constructor swaps them so each minimum is never
   * above its maximum.
   */
  public AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    this.minX = minX;
    this.minY = minY;
    this.minZ = minZ;
    this.maxX = maxX;
    this.maxY = maxY;
    this.maxZ = maxZ;
  }

  /** The cell of one block. */
  public AABB(BlockPos pos) {
    this(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
  }

  public AABB inflate(double value) {
    return new AABB(minX - value, minY - value, minZ - value, maxX + value, maxY + value, maxZ + value);
  }

  public boolean contains(double x, double y, double z) {
    return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
  }
}
