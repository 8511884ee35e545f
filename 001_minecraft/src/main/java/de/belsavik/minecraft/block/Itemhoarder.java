/*
 * Each placed block gets an ItemHoarderBlockEntity, and getTicker passes every game tick to
 * ItemHoarderBlockEntity.tick. When a player breaks it, playerWillDestroy spills the entity's
 * non-empty stacks as item entities, while getDrops yields only the block itself. An empty-hand
 * use on the server sends a timestamped header, then the entity's summary lines.
 */
package de.belsavik.minecraft.block;

import de.belsavik.minecraft.blockentity.ItemHoarderBlockEntity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Block whose ItemHoarderBlockEntity collects stacks. Breaking spills them, and using it with an
 * empty hand reports a summary.
 */
public class Itemhoarder extends Block implements EntityBlock {

  public Itemhoarder(Properties properties) {
    // strength sets both destroy time and blast resistance to 2.5, replacing any values the caller
    // set.
    super(properties.strength(2.5f));
  }

  @Override
  public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
    return new ItemHoarderBlockEntity(pos, state);
  }

  @Override
  public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
    // The type argument is ignored and the entity is cast, so this relies on newBlockEntity having
    // created an ItemHoarderBlockEntity at this block.
    return (level1, pos, state1, be) -> ItemHoarderBlockEntity.tick(level1, pos, state1, (ItemHoarderBlockEntity) be);
  }

  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    List<ItemStack> list = new ArrayList<>();
    // Only the block comes back, whatever the tool or loot table; the stored stacks leave through
    // playerWillDestroy instead.
    list.add(new ItemStack(QuicklyBlocks.ITEMHOARDER));
    return list;
  }

  @Override
  public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
    // This runs before the block is removed, so the entity and its stacks can still be read; a
    // missing or foreign entity spills nothing.
    if (level.getBlockEntity(pos) instanceof ItemHoarderBlockEntity ihbe) {
      for (ItemStack stack : ihbe.getStacks().values()) {
        // Stacks spawn at the block's integer corner coordinates, not its centre.
        if (!stack.isEmpty()) {
          level.addFreshEntity(new ItemEntity(level, pos.getX(), pos.getY(), pos.getZ(), stack));
        }
      }
    }
    return super.playerWillDestroy(level, pos, state, player);
  }

  @Override
  protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
    if (!level.isClientSide() && level.getBlockEntity(pos) instanceof ItemHoarderBlockEntity ihbe
        && player instanceof ServerPlayer serverPlayer) {
      // The header takes one argument, the current time in pattern dd.MM.yyyy HH:mm:ss and the
      // default time zone, followed by one line per stored stack.
      String time = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(new Date());
      // The false flag sends it as a chat line, not over the action bar.
      serverPlayer.sendSystemMessage(Component.translatable("msg.itemhoarder.summary", time), false);
      for (Component text : ihbe.getSummary()) {
        serverPlayer.sendSystemMessage(text, false);
      }
    }
    // SUCCESS is returned on the client as well, and also when no message was sent.
    return InteractionResult.SUCCESS;
  }
}
