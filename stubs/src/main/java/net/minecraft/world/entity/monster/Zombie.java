// Stand-in (stubs/) for Minecraft 26.1's Zombie, not the game: a monster that burns.
package net.minecraft.world.entity.monster;

import net.minecraft.world.level.Level;

public class Zombie extends Monster {
  public Zombie(Level level) {
    super(level);
  }
}
