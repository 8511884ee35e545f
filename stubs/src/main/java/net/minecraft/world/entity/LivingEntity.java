// Stand-in (stubs/) for Minecraft 26.1's LivingEntity, not the game.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
  protected LivingEntity(Level level) {
    super(level);
  }
}
