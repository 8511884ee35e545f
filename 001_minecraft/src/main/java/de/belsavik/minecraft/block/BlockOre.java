package de.belsavik.minecraft.block;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Ore or resource block that drops one item of the given id. With a sound, the sound plays where a
 * player breaks it.
 */
public class BlockOre extends BlockDrops {
  private final SoundEvent breakSound;

  public BlockOre(Properties properties, Identifier drop) {
    this(properties, null, drop);
  }

  public BlockOre(Properties properties, SoundEvent breakSound, Identifier drop) {
    super(properties, drop, 1);
    this.breakSound = breakSound;
  }

  @Override
  public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
    if (breakSound != null) {
      level.playSound(null, pos, breakSound, SoundSource.BLOCKS, 1f, 1f);
    }
    return super.playerWillDestroy(level, pos, state, player);
  }
}
