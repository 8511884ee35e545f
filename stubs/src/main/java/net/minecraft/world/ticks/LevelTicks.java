// Stand-in (stubs/) for Minecraft 26.1's LevelTicks, not the game: the ticks a level has scheduled.
package net.minecraft.world.ticks;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class LevelTicks<T> {
  private final List<ScheduledTick<T>> ticks = new ArrayList<>();

  /** As in the game, a type keeps one tick per position: a second one is dropped. */
  public void schedule(ScheduledTick<T> tick) {
    if (ticks.stream().noneMatch(t -> t.type() == tick.type() && t.pos().equals(tick.pos()))) {
      ticks.add(tick);
    }
  }

  /** Removes and returns the ticks due by the game time, by time and then by sub-tick order. */
  public List<ScheduledTick<T>> takeDue(long gameTime) {
    List<ScheduledTick<T>> due = ticks.stream().filter(t -> t.triggerTick() <= gameTime)
        .sorted(Comparator.comparingLong(ScheduledTick<T>::triggerTick).thenComparingLong(ScheduledTick::subTickOrder)).toList();
    ticks.removeAll(due);
    return due;
  }
}
