package de.belsavik.minecraft.quickiefabric.blockentity;

import de.belsavik.minecraft.quickiefabric.blocks.help.BlockStacker;
import de.belsavik.minecraft.quickiefabric.container.BlockStackerScreenHandler;
import de.belsavik.minecraft.quickiefabric.container.ImplementedInventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.class_1262;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2621;
import net.minecraft.class_2680;
import net.minecraft.class_3908;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * the block entity for BlockStacker
 *
 */
public class BlockStackerEntity extends class_2586 implements class_3908, ImplementedInventory {
	private static final Logger LOGGER = LogManager.getLogger(BlockStackerEntity.class);

	/**
	 * Slots 0 to 8 form the whitelist and every slot from index 9 on forms the blacklist. SLOTSIZE
	 * sets the total.
	 */
	private final class_2371<class_1799> inventory;

	public BlockStackerEntity(class_2338 pos, class_2680 state) {
		super(QuickieFabricBlockEntity.BLOCKSTACKER_ENTITY, pos, state);
		inventory = class_2371.method_10213(BlockStackerScreenHandler.SLOTSIZE, class_1799.field_8037);
	}

	@Override
	public class_2371<class_1799> getItems() {
		return inventory;
	}

	/**
	 * get the first nine inventory stacks as the whitelist
	 * 
	 * @return the whitelist
	 */
	public List<class_1799> getWhiteList() {
		// The counter is incremented before the test, so counts 1 to 9 cover slots 0 to 8. Empty
		// slots stay in the list.
		int counter = 0;
		List<class_1799> list = new ArrayList<>();
		for (class_1799 stack : inventory) {
			if (++counter < 10) {
				list.add(stack);
			}
		}
		return list;
	}

	/**
	 * get the inventory stacks from the tenth on as the black list
	 * 
	 * @return the blacklist
	 */
	public List<class_1799> getBlackList() {
		// Complement of getWhiteList: the tenth slot (index 9) and every later one.
		int counter = 0;
		List<class_1799> list = new ArrayList<>();
		for (class_1799 stack : inventory) {
			if (++counter > 9) {
				list.add(stack);
			}
		}
		return list;
	}

	@Override
	public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
		return new BlockStackerScreenHandler(syncId, playerInventory, this);
	}

	@Override
	public class_2561 method_5476() {
		return class_2561.method_43471(method_11010().method_26204().method_9539());
	}

	@Override
	public void method_11014(class_2487 nbt) {
		super.method_11014(nbt);
		class_1262.method_5429(nbt, inventory);
	}

	@Override
	public void method_11007(class_2487 nbt) {
		class_1262.method_5426(nbt, inventory);
		super.method_11007(nbt);
	}

	/**
	 * With whitelist true, only an equal item passes; with false, every other item passes. Stack
	 * counts are not compared.
	 */
	public static final Boolean filter(class_1799 current, class_1799 pattern, Boolean whitelist) {
		Boolean matches = pattern.method_7909().equals(current.method_7909());
		return whitelist ? matches : !matches;
	}

	/**
	 * Server side only. Source and destination are the neighbours at the block's two offsets. Both
	 * must be class_2621 instances, otherwise nothing moves this tick.
	 */
	public static void tick(class_1937 world, class_2338 pos, class_2680 state, BlockStackerEntity entity) {
		if (!world.field_9236) {
			BlockStacker block = (BlockStacker) state.method_26204();
			class_2586 source = world.method_8321(pos.method_10093(block.getSourceOffset()));
			class_2586 dest = world.method_8321(pos.method_10093(block.getDestOffset()));
			Boolean sourceIsLootable = source instanceof class_2621;
			Boolean destIsLootable = dest instanceof class_2621;
			if (sourceIsLootable && destIsLootable) {
				class_2621 lootableSource = (class_2621) source;
				class_2621 lootableDest = (class_2621) dest;
				transferOneStack(lootableSource, lootableDest, entity.getWhiteList(), entity.getBlackList());
			}
		}
	}

	/**
	 * transfer one stack of items from source to dest depending on whitelist and
	 * black list
	 * 
	 * @param source    the source inventory
	 * @param dest      the destination inventory
	 * @param whiteList the whitelist to be used
	 * @param blackList the blacklist to be used
	 * @return true if the transfer of one stack of items was done
	 */
	private static final Boolean transferOneStack(class_2621 source, class_2621 dest, List<class_1799> whiteList, List<class_1799> blackList) {
		// Every non-empty blacklist item starts as already checked, so a whitelist item that is
		// also blacklisted is never tried. Without whitelist entries, this list serves as the
		// blacklist filter.
		List<class_1792> checked = new ArrayList<>();
		for (class_1799 stack : blackList) {
			if (stack != null && !stack.method_7960()) {
				checked.add(stack.method_7909());
			}
		}
		Boolean found = false;
		if (hasItems(whiteList)) {
			class_1792 matchItem = findNextItem(whiteList, checked);
			// Whitelist items are tried one at a time in slot order. Each is marked checked before
			// its attempt, so the loop ends after the first move or once all items are tried.
			while (!found && matchItem != null) {
				checked.add(matchItem);
				List<class_1792> matchItems = new ArrayList<>();
				matchItems.add(matchItem);
				found = transferOneStack(source, dest, matchItems, true);
				matchItem = findNextItem(whiteList, checked);
			}
		} else {
			found = transferOneStack(source, dest, checked, false);
		}
		return found;
	}

	/**
	 * transfer one item stack from source to dest
	 * 
	 * @param source      the source inventory
	 * @param dest        the destination inventory
	 * @param ignoreItems the list of items to be ignored
	 * @param whitelist   boolean to tell if the list should be whitelist or
	 *                    blacklist
	 * @return true if successfull
	 */
	private static final Boolean transferOneStack(class_2621 source, class_2621 dest, List<class_1792> ignoreItems, Boolean whitelist) {
		// Moves from at most one source slot per call. A matching destination stack with room is
		// preferred. Only when none exists does the whole source stack go into an empty slot.
		Boolean result = false;
		Integer sourceSlot = findItemStackPos(source, ignoreItems, whitelist);
		// A found slot whose item is class_1802.field_8162 counts as nothing to move.
		if (sourceSlot != null && !class_1802.field_8162.equals(source.method_5438(sourceSlot).method_7909())) {
			class_1799 sourceStack = source.method_5438(sourceSlot);
			Integer destSlot = findItemStackPos(dest, sourceStack);
			if (destSlot != null) {
				Integer occupied = dest.method_5438(destSlot).method_7947();
				// Worked numbers: 50 in the destination with a maximum of 64 leaves 14 free. A
				// source of 20 then sends 14 and keeps 6, while a source of 10 sends all 10.
				Integer free = dest.method_5438(destSlot).method_7914() - occupied;
				Integer candidates = source.method_5438(sourceSlot).method_7947();
				Integer travellers = candidates > free ? free : candidates;
				if (travellers > 0) {
					LOGGER.debug("transfer {}/{} of {} from slot {} to slot {} on top of {} ones", travellers, candidates, source.method_5438(sourceSlot).method_7909().toString(), sourceSlot, destSlot, occupied);
					source.method_5438(sourceSlot).method_7934(travellers);
					// A source slot brought below one item is taken out of the inventory, not left
					// as a zero-count stack.
					if (source.method_5438(sourceSlot).method_7947() < 1) {
						source.method_5441(sourceSlot);
					}
					dest.method_5438(destSlot).method_7933(travellers);
					result = true;
				}
			} else {
				Integer destFreeSlot = findItemStackPos(dest, true);
				if (destFreeSlot != null) {
					LOGGER.debug("transfer all of {} from slot {} to slot {}", source.method_5438(sourceSlot).method_7909().toString(), sourceSlot, destFreeSlot);
					dest.method_5447(destFreeSlot, source.method_5441(sourceSlot));
					result = true;
				}
			}
		}
		return result;
	}

	/**
	 * check if the item list has items in it
	 * 
	 * @param list the list to be checked
	 * @return true if the list has at least one item to be transferred, false
	 *         otherwise
	 */
	private static final Boolean hasItems(List<class_1799> list) {
		// One slot with a positive count makes the whole list non-empty. An all-empty whitelist
		// therefore switches transferOneStack to blacklist mode.
		Boolean result = false;
		for (class_1799 stack : list) {
			result |= stack != null && !stack.method_7960() && stack.method_7947() > 0;
		}
		return result;
	}

	/**
	 * find the next item to be transferred
	 * 
	 * @param inventory the inventory to iterate through
	 * @param exclude   the exclude list to check for
	 * @return the item to be transferred, or null if there are no items in the
	 *         inventory
	 */
	private static final class_1792 findNextItem(List<class_1799> inventory, List<class_1792> exclude) {
		for (class_1799 stack : inventory) {
			if (!stack.method_7960()) {
				class_1792 item = stack.method_7909();
				if (!exclude.contains(item)) {
					return item;
				}
			}
		}
		return null;
	}

	/**
	 * return the slot position to place a stack with the given data
	 * 
	 * @param lcbe        the inventory to be parsed
	 * @param sourceStack the source set as ItemStack
	 * @return the position of the inventory lcbe, or null
	 */
	private static final Integer findItemStackPos(class_2621 lcbe, class_1799 sourceStack) {
		// Scans from the last slot down to slot 0, so the highest slot holding the same item and
		// stack data with room left wins.
		Integer counter = lcbe.method_5439();
		while (counter > 0) {
			class_1799 stack = lcbe.method_5438(--counter);
			if (sourceStack.method_7909().equals(stack.method_7909()) && Objects.equals(sourceStack.method_7969(), stack.method_7969()) && stack.method_7947() < stack.method_7914()) {
				return counter;
			}
		}
		return null;
	}

	/**
	 * return the slot position to place a stack depending on the emptiness
	 * 
	 * @param lcbe the inventory to be parsed
	 * @param empty the filter
	 * @return the position of the inventory lcbe, or null
	 */
	private static final Integer findItemStackPos(class_2621 lcbe, Boolean empty) {
		Integer counter = lcbe.method_5439();
		while (counter > 0) {
			class_1799 stack = lcbe.method_5438(--counter);
			// With empty true, returns the highest slot equal to the shared empty stack. With
			// false, returns the highest slot not equal to it.
			if (empty.equals(class_1799.field_8037.equals(stack))) {
				return counter;
			}
		}
		return null;
	}

	/**
	 * return the slot position of a stack whose item is in the filter items if
	 * whitelist is true, or is not in the filter items otherwise
	 * 
	 * @param lcbe        the inventory to be parsed
	 * @param filterItems the filter items
	 * @param whitelist   the filter depending on the whitelist accord
	 * @return the position of the inventory lcbe, or null
	 */
	private static final Integer findItemStackPos(class_2621 lcbe, List<class_1792> filterItems, Boolean whitelist) {
		if (whitelist == null) {
			whitelist = true; // fall back to true when no boolean attribute has been set
			LOGGER.error("whitelist is null");
		}
		// An empty filter list matches nothing in whitelist mode. In blacklist mode it makes any
		// slot that is not the empty stack qualify; with filter items, an empty slot never does.
		if (filterItems == null || filterItems.size() < 1) {
			return whitelist ? null : findItemStackPos(lcbe, false);
		}
		Integer counter = lcbe.method_5439();
		while (counter > 0) {
			class_1799 stack = lcbe.method_5438(--counter);
			Boolean found = whitelist ? filterItems.contains(stack.method_7909()) : !stack.method_7960() && !filterItems.contains(stack.method_7909());
			if (found) {
				return counter;
			}
		}
		return null;
	}

	@Override
	public int method_5439() {
		return inventory.size();
	}

}
