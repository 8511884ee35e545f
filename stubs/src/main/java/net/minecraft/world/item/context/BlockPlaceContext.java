// Stand-in (stubs/) for Minecraft 26.1's BlockPlaceContext, not the game: who places a block where, looking which way.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
  private final Player player;
  private final ItemStack itemInHand;
  private final BlockHitResult hitResult;

  public BlockPlaceContext(Player player, ItemStack itemInHand, BlockHitResult hitResult) {
    this.player = player;
    this.itemInHand = itemInHand;
    this.hitResult = hitResult;
  }

  public Level getLevel() {
    return player.level();
  }

  public Player getPlayer() {
    return player;
  }

  public ItemStack getItemInHand() {
    return itemInHand;
  }

  /** The cell in front of the clicked face. */
  public BlockPos getClickedPos() {
    return hitResult.getBlockPos().relative(hitResult.getDirection());
  }

  public Direction getHorizontalDirection() {
    return Direction.fromYRot(player.getYRot());
  }

  /** The side nearest to the player's line of sight. */
  public Direction getNearestLookingDirection() {
    double pitch = Math.toRadians(player.getXRot());
    double yaw = Math.toRadians(player.getYRot());
    return Direction.getApproximateNearest(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
  }
}
