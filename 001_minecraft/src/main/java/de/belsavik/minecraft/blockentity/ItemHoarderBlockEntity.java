/*
 * Collects dropped items around its block into a store keyed by item name and feeds them to a
 * container below. Each tick first runs suck, which merges every live item entity within four
 * blocks into the stacks map and discards the entity. It then runs dropToHopper, which pushes part
 * of one stored entry into the block entity underneath. The map is the only storage: it is saved
 * and loaded under the items key. Of the Container methods, setItem and clearContent write to the
 * map, while getItem and the remove methods return EMPTY.
 */
package de.belsavik.minecraft.blockentity;

import com.mojang.serialization.Codec;

import de.belsavik.minecraft.Quickly;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;

public class ItemHoarderBlockEntity extends BlockEntity implements Container {
	public static final Codec<Map<String, ItemStack>> ITEM_STACK_MAP_CODEC = 
			Codec.unboundedMap(Codec.STRING, ItemStack.OPTIONAL_CODEC);
	private Map<String, ItemStack> stacks = new HashMap<>();
	private static final Integer suckradius = 4;

	public ItemHoarderBlockEntity(BlockPos pos, BlockState state) {
		super(QuicklyBlockEntity.BLOCKENTITY_ITEMHOARDER, pos, state);
	}
	
	/**
	 * Entries are keyed only by the item name text, so counts simply add up and may pass the
	 * normal stack maximum. A new key stores the given stack object itself; an empty stack is
	 * logged and refused with false.
	 */
	public static final boolean setStackToSlots(ItemStack stack, Map<String, ItemStack> stacks) {
		if (stack.isEmpty()) {
			Quickly.LOGGER.error("FATAL!!! tried to set empty stack. Check your code!");
			return false;
		} else {
			String key = stack.getItemName().getString();
			ItemStack stored = stacks.get(key);
			if (stored == null) {
				stacks.put(key, stack);
			} else {
				stored.grow(stack.getCount());
			}
		}
		return true;
	}
	
	private static final void suck(Level level, BlockPos pos, ItemHoarderBlockEntity be) {
	    // The block's one-block box grown by four on each side, a 9 by 9 by 9 area.
	    AABB checkArea = new AABB(pos).inflate(suckradius);
	    for (ItemEntity itemEntity : level.getEntitiesOfClass(ItemEntity.class, checkArea, Entity::isAlive)) {
	        ItemStack stack = itemEntity.getItem();
	        // An entity is discarded only after its stack was merged into the map; an empty one is
	        // left in the world.
	        if (setStackToSlots(stack, be.getStacks())) {
	        	itemEntity.discard();
	        }
	    }
	}
	
	private static final void dropToHopper(Level level, BlockPos pos, BlockState state, ItemHoarderBlockEntity blockEntity) {
		BlockEntity beBelow = level.getBlockEntity(pos.below());
		if (beBelow instanceof Container targetInventory) {
			for (String stackKey : blockEntity.getStacks().keySet()) {
				ItemStack stackInSlot = blockEntity.getStack(stackKey);
				if (!stackInSlot.isEmpty()) {
					// The copy, at most one full stack, keeps the stored stack unchanged until the
					// moved amount is known.
					ItemStack toInsert = stackInSlot.copyWithCount(Math.min(stackInSlot.getCount(), stackInSlot.getMaxStackSize()));
		        	// Example: 150 stored items with a maximum of 64 give a copy of 64; if the
		        	// target takes 5, the remainder is 59, so 5 are moved and 145 stay stored.
		        	int oldCount = toInsert.getCount();
		    		ItemStack remainder = HopperBlockEntity.addItem(blockEntity, targetInventory, toInsert, Direction.UP);
		    		int movedAmount = oldCount - remainder.getCount();
		        	if (movedAmount > 0) {
		        		stackInSlot.shrink(movedAmount);
		        		blockEntity.setChanged();
		                targetInventory.setChanged();
		                // Stops after the first entry that moved anything, so at most one stack's
		                // worth leaves per tick.
		                break;
		        	}
				}
			}
		}
	}
	
	private ItemStack getStack(String stackKey) {
		return stacks.get(stackKey);
	}

	public static void tick(Level level, BlockPos pos, BlockState state, ItemHoarderBlockEntity be) {
		suck(level, pos, be);
		dropToHopper(level, pos, state, be);
	}
	
	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.store("items", ITEM_STACK_MAP_CODEC, stacks);
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// Cleared first so that loaded data replaces the old map; a missing items key leaves it
		// empty.
		stacks.clear();
		stacks.putAll(input.read("items", ITEM_STACK_MAP_CODEC).orElse(Map.of()));
	}
	
	public float getSuckradius() {
		return suckradius;
	}

	@Override
	public int getContainerSize() {
		// Reports one more slot than there are entries, so the size is at least one even when
		// nothing is stored.
		return stacks.size() + 1;
	}

	@Override
	public boolean isEmpty() {
		return stacks.isEmpty();
	}

	@Deprecated
	@Override
	public ItemStack getItem(int slot) {
		// note: is deprecated, so it does nothing
		return ItemStack.EMPTY;
	}

	@Deprecated
	@Override
	public ItemStack removeItem(int slot, int count) {
		// note: is deprecated, so it does nothing
		return ItemStack.EMPTY;
	}

	@Deprecated
	@Override
	public ItemStack removeItemNoUpdate(int slot) {
		// note: is deprecated, so it does nothing
		return ItemStack.EMPTY;
	}

	@Override
	public void setItem(int slot, ItemStack itemStack) {
		// The slot index is ignored; the stack merges by item name as in setStackToSlots, and an
		// empty stack without a matching entry is not stored.
		ItemStack found = stacks.get(itemStack.getItemName().getString());
		if (found != null) {
			found.grow(itemStack.getCount());
		} else if (!itemStack.isEmpty()) {
			stacks.put(itemStack.getItemName().getString(), itemStack);
		}
		setChanged();
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public void clearContent() {
		stacks.clear();
		setChanged();
	}

	public Map<String, ItemStack> getStacks() {
		return stacks;
	}

	/**
	 * One line per stored stack with its count and name; entries shrunk to nothing are left out.
	 */
	public List<Component> getSummary() {
		List<Component> summary = new ArrayList<>();
		for (ItemStack stack : stacks.values()) {
			if (!stack.isEmpty()) {
				summary.add(Component.literal(stack.getCount() + " x ").append(stack.getItemName()));
			}
		}
		return summary;
	}
}
