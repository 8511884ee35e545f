// Stand-in (stubs/) for Minecraft 26.1's ScheduledTick, not the game: a tick of a type at a position and game time.
package net.minecraft.world.ticks;

import net.minecraft.core.BlockPos;

public record ScheduledTick<T>(T type, BlockPos pos, long triggerTick, long subTickOrder) {
}
