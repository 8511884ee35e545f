// Stand-in (stubs/) for Minecraft 26.1's DataComponents, not the game: the one kind of item data that the mod's tests give a stack.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;

public final class DataComponents {
  public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>();
}
