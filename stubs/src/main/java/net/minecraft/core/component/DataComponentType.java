// Stand-in (stubs/) for Minecraft 26.1's DataComponentType, not the game: the key of one kind of data that an item stack carries.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
