// Stand-in (stubs/) for Minecraft 26.1's BlockEntity, not the game: data kept at a block, saved as a JSON tag.
package net.minecraft.world.level.block.entity;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
  private final BlockEntityType<?> type;
  private final BlockPos worldPosition;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState blockState) {
    this.type = type;
    this.worldPosition = pos;
  }

  public BlockEntityType<?> getType() {
    return type;
  }

  public BlockPos getBlockPos() {
    return worldPosition;
  }

  /** Marks the data as changed; the stand-in saves only when asked, so there is nothing to mark. */
  public void setChanged() {
  }

  protected void saveAdditional(ValueOutput output) {
  }

  protected void loadAdditional(ValueInput input) {
  }

  /** The tag the host saves: the type's id and what the block entity writes. */
  public final JsonObject saveWithId() {
    JsonObject tag = new JsonObject();
    tag.addProperty("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
    saveAdditional(new ValueOutput(tag));
    return tag;
  }

  /** As the host loads a saved block: a new block entity of the tag's type reads the tag. */
  public static BlockEntity loadStatic(BlockPos pos, BlockState state, JsonObject tag) {
    BlockEntity blockEntity = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(Identifier.parse(tag.get("id").getAsString())).create(pos, state);
    blockEntity.loadAdditional(new ValueInput(tag));
    return blockEntity;
  }
}
