/*
 * Registers three block entity types, for the item hoarder, the drill and the block stacker, each
 * bound to one block from QuicklyBlocks. They go into the built-in block entity type registry
 * under the quickly namespace. Registration runs in the static field initializers, and the block
 * entities' constructors read these fields.
 */
package de.belsavik.minecraft.blockentity;

import de.belsavik.minecraft.Quickly;
import de.belsavik.minecraft.block.QuicklyBlocks;

import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class QuicklyBlockEntity<T extends BlockEntity> {
	public static final BlockEntityType<ItemHoarderBlockEntity> BLOCKENTITY_ITEMHOARDER = new QuicklyBlockEntity<ItemHoarderBlockEntity>()
			.registerBlockEntity("itemhoarderblockentity", ItemHoarderBlockEntity::new, QuicklyBlocks.ITEMHOARDER);

	public static final BlockEntityType<DrillBlockEntity> BLOCKENTITY_DRILL = new QuicklyBlockEntity<DrillBlockEntity>()
			.registerBlockEntity("drillblockentity", DrillBlockEntity::new, QuicklyBlocks.DRILL);

	public static final BlockEntityType<BlockStackerEntity> BLOCKSTACKER_BLOCKENTITY = new QuicklyBlockEntity<BlockStackerEntity>()
			.registerBlockEntity("blockstackerentity", BlockStackerEntity::new, QuicklyBlocks.STACKER);

	/**
	 * The Fabric builder yields a type for any BlockEntity subtype, hence the unchecked cast; the
	 * factory must create instances of T or the returned type is mistyped.
	 */
	@SuppressWarnings("unchecked")
	public BlockEntityType<T> registerBlockEntity(String name,
			FabricBlockEntityTypeBuilder.Factory<? extends BlockEntity> factory, Block block) {
		return (BlockEntityType<T>) Registry.register(
				BuiltInRegistries.BLOCK_ENTITY_TYPE, Identifier.fromNamespaceAndPath("quickly", name),
				FabricBlockEntityTypeBuilder.create(factory, block).build());
	}

	/**
	 * Calling this static method loads the class, which runs the static initializers above; the
	 * body itself only logs.
	 */
	public static final void registerBlockEntities() {
		Quickly.LOGGER.info("forbid the optimizer to ignore static block entity registration");
	}
}
