/*
 * Burns or kills hostile monsters inside a cube around the block. Two block-state values drive it:
 * SUCKRADIUS sets the reach and also the light level, and BURNTICKS sets how long monsters burn.
 * Right-clicking with torches, a water bucket or the magnifier changes or shows these values.
 * Placement by an entity starts a server tick that repeats every 20 game ticks and scans the area
 * each time.
 */
package de.belsavik.minecraft.block;

import de.belsavik.minecraft.item.QuicklyItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.ticks.ScheduledTick;

import org.jspecify.annotations.Nullable;

public class Monsterhoarder extends Block {
  /**
   * Bounds for the two properties below, which accept only values in these ranges.
   */
  private static final Integer MINSUCKRADIUS = 2;
  private static final Integer MAXSUCKRADIUS = 20;
  private static final Integer MINBURNTICKS = 10;
  private static final Integer MAXBURNTICKS = 200;
  private static final IntegerProperty SUCKRADIUS = IntegerProperty.create("suckradius", MINSUCKRADIUS, MAXSUCKRADIUS);
  private static final IntegerProperty BURNTICKS = IntegerProperty.create("burnticks", MINBURNTICKS, MAXBURNTICKS);

  public Monsterhoarder(Properties properties) {
    // Light grows with the suck radius, up to the brightest light, 15.
    super(properties.strength(2.5f).lightLevel(state -> Math.min(state.getValue(SUCKRADIUS), 15)));
    registerDefaultState(stateDefinition.any().setValue(SUCKRADIUS, MINSUCKRADIUS).setValue(BURNTICKS, MINBURNTICKS));
  }

  @Override
  protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
    builder.add(SUCKRADIUS, BURNTICKS);
  }

  /**
   * Drops one plain hoarder item, so radius and burn time are not kept.
   */
  @Override
  protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
    List<ItemStack> list = new ArrayList<>();
    list.add(new ItemStack(QuicklyBlocks.MONSTERHOARDER));
    return list;
  }

  /**
   * Each recognised item in the used hand changes or shows one property; any other item changes
   * nothing, yet SUCCESS is returned for every item.
   */
  @Override
  protected InteractionResult useItemOn(ItemStack itemStack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
    if (Items.WATER_BUCKET.equals(itemStack.getItem())) {
      // UPDATE_ALL updates neighbours and sends the change to clients. A water bucket resets the
      // radius to 2 and gives back an empty bucket.
      level.setBlock(pos, state.setValue(SUCKRADIUS, MINSUCKRADIUS), UPDATE_ALL);
      player.setItemInHand(hand, new ItemStack(Items.BUCKET));
    } else if (Items.TORCH.equals(itemStack.getItem())) {
      // cycle steps to the next allowed value and wraps from 20 back to 2; the torch is used up,
      // whereas the redstone torch below does the same without being consumed.
      level.setBlock(pos, state.cycle(SUCKRADIUS), UPDATE_ALL);
      itemStack.shrink(1);
    } else if (Items.SOUL_TORCH.equals(itemStack.getItem())) {
      // Example: 195 + 10 = 205 is capped to 200, while 100 becomes 110.
      int newBurnTicks = (state.getValue(BURNTICKS) + 10);
      newBurnTicks = (newBurnTicks < MAXBURNTICKS) ? newBurnTicks : MAXBURNTICKS;
      level.setBlock(pos, state.setValue(BURNTICKS, newBurnTicks), UPDATE_ALL);
      itemStack.shrink(1);
    } else if (Items.REDSTONE_TORCH.equals(itemStack.getItem())) {
      level.setBlock(pos, state.cycle(SUCKRADIUS), UPDATE_ALL);
    } else if (Items.COPPER_TORCH.equals(itemStack.getItem())) {
      // Resets the burn time to the minimum of 10.
      level.setBlock(pos, state.setValue(BURNTICKS, MINBURNTICKS), UPDATE_ALL);
      itemStack.shrink(1);
    } else if (QuicklyItems.MAGNIFIER.equals(itemStack.getItem())) {
      int suckRadius = state.getValue(SUCKRADIUS);
      int burnTicks = state.getValue(BURNTICKS);
      Component message = Component.translatable("info.block.monsterhoarder", suckRadius, burnTicks);
      // true shows the text above the hotbar instead of in chat; only a server-side player
      // receives it.
      if (player instanceof ServerPlayer serverPlayer) {
        serverPlayer.sendSystemMessage(message, true);
      }
    }
    return InteractionResult.SUCCESS;
  }

  @Override
  protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    if (!level.isClientSide()) {
      // inflate grows the one-block box by the radius on every side, so radius 2 covers a 5 by 5
      // by 5 cube centred on the block.
      AABB checkArea = new AABB(pos).inflate(state.getValue(SUCKRADIUS));
      for (Monster monster : level.getEntitiesOfClass(Monster.class, checkArea)) {
        // Fire does not harm a fire-immune monster, so it is killed outright; all others burn for
        // BURNTICKS ticks.
        if (monster.fireImmune()) {
          monster.kill(level);
        } else {
          monster.igniteForTicks(state.getValue(BURNTICKS));
        }
      }
    }
    if ((Level) level instanceof ServerLevel serverLevel) {
      // The next scan runs 20 game ticks later, once per second at the normal tick rate.
      serverLevel.getBlockTicks().schedule(new ScheduledTick(this, pos, level.getGameTime() + 20L, 1L));
    }
  }

  @Override
  public void setPlacedBy(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity by, ItemStack itemStack) {
    if (level instanceof ServerLevel serverLevel) {
      serverLevel.getBlockTicks().schedule(new ScheduledTick(this, pos, level.getGameTime() + 20L, 1L));
      level.playSound(null, pos, SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, SoundSource.PLAYERS, 1f, 1f);
    }
  }
}
