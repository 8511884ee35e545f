package de.belsavik.minecraft.quickiefabric.blocks;

import de.belsavik.minecraft.quickiefabric.blockentity.EmptyLavaHoarderBlockEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_5558;
import net.minecraft.class_8567;

public class BlockEmptyLavahoarder extends class_2248 implements class_2343 {

	public BlockEmptyLavahoarder() {
		super(FabricBlockSettings.create().hardness(2.5f));
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 blockState) {
		return new EmptyLavaHoarderBlockEntity(pos, blockState);
	}

	@Override
	public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
		return (world1, pos, state1, be) -> EmptyLavaHoarderBlockEntity.tick(world1, pos, state1, be);

	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		List<class_1799> list = new ArrayList<>();
		list.add(new class_1799(QuickieBlocks.EMPTYLAVAHOARDER));
		return list;
	}

	/**
	 * Encodes a position as "x:y:z", for example 10, -5, 3 gives "10:-5:3". A minus sign never
	 * clashes with the separator.
	 */
	private static final String stringOf(class_2338 pos) {
		StringBuilder buf = new StringBuilder();
		buf.append(pos.method_10263()).append(":");
		buf.append(pos.method_10264()).append(":");
		buf.append(pos.method_10260());
		return buf.toString();
	}

	/**
	 * Inverse of stringOf. Input without ":" or with fewer than three parts yields null, parts
	 * after the third are ignored, and a non-numeric part throws NumberFormatException.
	 */
	private static final class_2338 blockPosOf(String s) {
		if (s.contains(":")) {
			String[] parts = s.split(":");
			if (parts.length > 2) {
				Integer x = Integer.valueOf(parts[0]);
				Integer y = Integer.valueOf(parts[1]);
				Integer z = Integer.valueOf(parts[2]);
				return new class_2338(x, y, z);
			} else {
				return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * Flood search over the six neighbours of matching blocks. Each step lowers counter by one,
	 * and the search stops at counter below 1 or at a non-matching block. The map keeps the highest
	 * counter each position was reached with, so only a shorter path searches on from it again.
	 */
	private void findAllAttachedLavaBlocks(Map<String, Integer> positions, class_2338 pos, class_1937 world, Integer counter) {
		if (counter < 1) {
			// limit reached, return
			return;
		} else {
			if (class_2246.field_10164.equals(world.method_8320(pos).method_26204())) {
				String p = stringOf(pos);
				if (!positions.containsKey(p) || positions.get(p) < counter) {
					// The position is added before recursing, so a cycle of matching blocks ends
					// at this check.
					positions.put(p, counter);
					findAllAttachedLavaBlocks(positions, pos.method_10084(), world, counter - 1);
					findAllAttachedLavaBlocks(positions, pos.method_10074(), world, counter - 1);
					findAllAttachedLavaBlocks(positions, pos.method_10095(), world, counter - 1);
					findAllAttachedLavaBlocks(positions, pos.method_10072(), world, counter - 1);
					findAllAttachedLavaBlocks(positions, pos.method_10078(), world, counter - 1);
					findAllAttachedLavaBlocks(positions, pos.method_10067(), world, counter - 1);
				}
			}
		}
	}

	@Override
	public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer,
			class_1799 stack) {
		// One map is shared by all six seeds, so a block reachable from several neighbours is
		// counted and replaced once.
		Map<String, Integer> positions = new HashMap<>(); // avoid infinite loops
		// With 8 per seed, a neighbour starts at 8 and depth 8 reaches counter 1. Found blocks are
		// therefore at most 8 steps from pos.
		Integer counter = 8;
		findAllAttachedLavaBlocks(positions, pos.method_10084(), world, counter);
		findAllAttachedLavaBlocks(positions, pos.method_10074(), world, counter);
		findAllAttachedLavaBlocks(positions, pos.method_10095(), world, counter);
		findAllAttachedLavaBlocks(positions, pos.method_10072(), world, counter);
		findAllAttachedLavaBlocks(positions, pos.method_10078(), world, counter);
		findAllAttachedLavaBlocks(positions, pos.method_10067(), world, counter);
		// The amount is taken before the found blocks are overwritten, and every entry is a valid
		// "x:y:z" from stringOf.
		Integer amount = positions.size();
		for (String p : positions.keySet()) {
			world.method_8501(blockPosOf(p), class_2246.field_10124.method_9564());
		}
		// With no matching neighbour the block stays as it is and nothing is spawned.
		if (amount > 0) {
			// spawn a lavahoarder
			world.method_8501(pos, QuickieBlocks.LAVAHOARDER.method_9564());
			int count = 0;
			Random random = new Random();
			for (int i = 0; i < amount; i++) {
				// Each found block has a 1.25% chance to add to count. For example, 80 blocks give
				// 1 on average.
				if (random.nextFloat() < 0.0125) {
					count++;
				}
			}
			class_2338 up = pos.method_10084();
			if (count > 0) {
				EmptyLavaHoarderBlockEntity.spawnRandomItems(world, up, count);
				// The entity is centred in the block by the +0.5 offsets and carries the same
				// count.
				world.method_8649(new class_1303(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
						pos.method_10260() + 0.5, count));
			}
		}
	}

}
