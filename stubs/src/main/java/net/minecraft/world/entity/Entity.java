// Stand-in (stubs/) for Minecraft 26.1's Entity, not the game: position, look, fire and removal; of an entity's tick, only ServerLevel's discarding of empty item entities.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class Entity {
  private final Level level;
  private double x;
  private double y;
  private double z;
  private float xRot;
  private float yRot;
  private boolean removed;
  private int remainingFireTicks;

  protected Entity(Level level) {
    this.level = level;
  }

  public Level level() {
    return level;
  }

  public void setPos(double x, double y, double z) {
    this.x = x;
    this.y = y;
    this.z = z;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getZ() {
    return z;
  }

  /** Pitch: above 0 looks below the horizon, 90 straight down. */
  public float getXRot() {
    return xRot;
  }

  public void setXRot(float xRot) {
    this.xRot = xRot;
  }

  /** Yaw, as in Direction.fromYRot. */
  public float getYRot() {
    return yRot;
  }

  public void setYRot(float yRot) {
    this.yRot = yRot;
  }

  public boolean isAlive() {
    return !removed;
  }

  public void discard() {
    removed = true;
  }

  public void kill(ServerLevel level) {
    removed = true;
  }

  public boolean fireImmune() {
    return false;
  }

  public void igniteForTicks(int ticks) {
    remainingFireTicks = Math.max(remainingFireTicks, ticks);
  }

  public int getRemainingFireTicks() {
    return remainingFireTicks;
  }
}
