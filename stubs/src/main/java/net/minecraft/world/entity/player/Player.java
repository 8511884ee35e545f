// Stand-in (stubs/) for Minecraft 26.1's Player, not the game: two hands and a look.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
  /**
   * Hands are a map here, not the player's inventory slots as in the game.
   */
  private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);

  protected Player(Level level) {
    super(level);
  }

  public ItemStack getItemInHand(InteractionHand hand) {
    return hands.getOrDefault(hand, ItemStack.EMPTY);
  }

  public ItemStack getMainHandItem() {
    return getItemInHand(InteractionHand.MAIN_HAND);
  }

  public void setItemInHand(InteractionHand hand, ItemStack itemStack) {
    hands.put(hand, itemStack);
  }
}
