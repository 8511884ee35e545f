// Stand-in (stubs/) for Minecraft 26.1's SoundEvent, not the game.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public record SoundEvent(Identifier location) {
}
