// Stand-in (stubs/) for Minecraft 26.1's Blaze, not the game: a monster that fire can't hurt.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Blaze extends Monster {
  public Blaze(Level level) {
    super(level);
  }

  @Override
  public boolean fireImmune() {
    return true;
  }
}
