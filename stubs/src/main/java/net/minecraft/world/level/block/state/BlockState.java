// Stand-in (stubs/) for Minecraft 26.1's BlockState, not the game: a block with values for its properties.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
  private final Block owner;
  private final Map<Property<?>, Comparable<?>> values;

  BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
    this.owner = owner;
    this.values = values;
  }

  public Block getBlock() {
    return owner;
  }

  public boolean is(Block block) {
    return owner == block;
  }

  public boolean isAir() {
    // Only the AIR block counts here, where the game also counts any block whose properties mark
    // it as air, such as cave air.
    return owner == Blocks.AIR;
  }

  @SuppressWarnings("unchecked")
  public <T extends Comparable<T>> T getValue(Property<T> property) {
    if (!values.containsKey(property)) {
      throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
    }
    return (T) values.get(property);
  }

  public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
    if (!values.containsKey(property) || !property.getPossibleValues().contains(value)) {
      throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
    }
    Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
    changed.put(property, value);
    return owner.getStateDefinition().state(changed);
  }

  /** The property's next value; after the last comes the first. */
  public <T extends Comparable<T>> BlockState cycle(Property<T> property) {
    List<T> possible = property.getPossibleValues();
    return setValue(property, possible.get((possible.indexOf(getValue(property)) + 1) % possible.size()));
  }

  public int getLightEmission() {
    return owner.properties.lightEmission.applyAsInt(this);
  }

  public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    owner.onPlace(this, level, pos, oldState, movedByPiston);
  }

  public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
    owner.tick(this, level, pos, random);
  }

  public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
    owner.randomTick(this, level, pos, random);
  }

  public InteractionResult useItemOn(ItemStack itemStack, Level level, Player player, InteractionHand hand, BlockHitResult hitResult) {
    return owner.useItemOn(itemStack, this, level, hitResult.getBlockPos(), player, hand, hitResult);
  }

  public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hitResult) {
    return owner.useWithoutItem(this, level, hitResult.getBlockPos(), player, hitResult);
  }

  public List<ItemStack> getDrops(LootParams.Builder params) {
    return owner.getDrops(this, params);
  }

  @Override
  public String toString() {
    // Prints the values as a map, so wheat reads Block{block.minecraft.wheat}{age=3}, where the
    // game lists them in square brackets as name=value.
    return owner + values.toString();
  }
}
