// Stand-in (stubs/) for Minecraft 26.1's Direction, not the game: the six sides of a block.
package net.minecraft.core;

public enum Direction {
  DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

  private final Vec3i normal;

  Direction(int x, int y, int z) {
    normal = new Vec3i(x, y, z);
  }

  public Vec3i getUnitVec3i() {
    return normal;
  }

  /** The sides are declared in opposite pairs. */
  public Direction getOpposite() {
    return values()[ordinal() ^ 1];
  }

  /** Yaw 0 looks south, 90 west, 180 north and 270 east. */
  public static Direction fromYRot(double yRot) {
    return new Direction[] {SOUTH, WEST, NORTH, EAST}[Math.floorMod((int) Math.floor(yRot / 90.0 + 0.5), 4)];
  }

  /** The side that points most nearly along the vector. */
  public static Direction getApproximateNearest(double x, double y, double z) {
    Direction nearest = NORTH;
    double best = Double.NEGATIVE_INFINITY;
    for (Direction direction : values()) {
      double dot = x * direction.normal.getX() + y * direction.normal.getY() + z * direction.normal.getZ();
      if (dot > best) {
        best = dot;
        nearest = direction;
      }
    }
    return nearest;
  }
}
