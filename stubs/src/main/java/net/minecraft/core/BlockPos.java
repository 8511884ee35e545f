// Stand-in (stubs/) for Minecraft 26.1's BlockPos, not the game: the position of a block.
package net.minecraft.core;

public class BlockPos extends Vec3i {
  public BlockPos(int x, int y, int z) {
    super(x, y, z);
  }

  public BlockPos offset(Vec3i offset) {
    return new BlockPos(getX() + offset.getX(), getY() + offset.getY(), getZ() + offset.getZ());
  }

  public BlockPos relative(Direction direction) {
    return offset(direction.getUnitVec3i());
  }

  public BlockPos above(int distance) {
    return new BlockPos(getX(), getY() + distance, getZ());
  }

  public BlockPos above() {
    return relative(Direction.UP);
  }

  public BlockPos below() {
    return relative(Direction.DOWN);
  }

  public BlockPos north() {
    return relative(Direction.NORTH);
  }

  public BlockPos south() {
    return relative(Direction.SOUTH);
  }

  public BlockPos east() {
    return relative(Direction.EAST);
  }

  public BlockPos west() {
    return relative(Direction.WEST);
  }
}
