package de.belsavik.minecraft;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The mod as the loader starts it, and a fresh stand-in world with one player in it.
 */
public class ModWorld {
  public final ServerLevel level = new ServerLevel();
  public final ServerPlayer player = new ServerPlayer(level);

  public ModWorld() throws Exception {
    Main.loadMods();
  }

  /**
   * The player holds the stack and uses it on a face of the block at pos.
   */
  public InteractionResult use(ItemStack stack, BlockPos pos, Direction face) {
    player.setItemInHand(InteractionHand.MAIN_HAND, stack);
    return player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(pos, face));
  }

  /**
   * The player looks with the pitch and yaw and places the block on top of stone below pos.
   */
  public BlockState place(Block block, BlockPos pos, float xRot, float yRot) {
    level.setBlockAndUpdate(pos.below(), Blocks.STONE.defaultBlockState());
    player.setXRot(xRot);
    player.setYRot(yRot);
    use(new ItemStack(block), pos.below(), Direction.UP);
    return level.getBlockState(pos);
  }

  public void tick(int times) {
    for (int i = 0; i < times; i++) {
      level.tick();
    }
  }

  /**
   * How many of the item lie as item entities within one block of pos.
   */
  public int countAt(BlockPos pos, ItemLike item) {
    List<ItemEntity> near = level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(1));
    return near.stream().filter(e -> e.getItem().getItem() == item.asItem()).mapToInt(e -> e.getItem().getCount()).sum();
  }
}
