/*
 * Drives a drill block that breaks the blocks in front of or around it, then moves itself into the
 * last target position and uses up one fuel point per move. The four-argument tick builds the
 * target list from the FACING and DOWNWARDS state values and passes it to the six-argument tick.
 * That tick counts the per-entity drillstep down and, once it drops below one, resets it and calls
 * drill. moveBlockWithEntity follows only if drill reports success, and nothing happens while FUEL
 * is zero.
 */
package de.belsavik.minecraft.blockentity;

import de.belsavik.minecraft.block.BlockDrill;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class DrillBlockEntity extends BlockEntity {
	private static final Integer MAXDRILLSTEP = 20;
	private Integer drillstep;
	private final Integer maxDrillStep = MAXDRILLSTEP;

	public DrillBlockEntity(BlockPos pos, BlockState state) {
		super(QuicklyBlockEntity.BLOCKENTITY_DRILL, pos, state);
	}
	
	public static void tick(Level level, BlockPos pos, BlockState state, BlockEntity be) {
		if (be instanceof DrillBlockEntity dbe) {
			Direction dir = state.getValue(BlockDrill.FACING);
			Boolean downwards = state.getValue(BlockDrill.DOWNWARDS);
			List<BlockPos> list = new ArrayList<>();
			// Facing UP matches no branch, so the list stays empty and drill returns false.
			if (Direction.DOWN.equals(dir)) {
				list = downFrom(pos);
			} else if (Direction.EAST.equals(dir)) {
				list = directedFrom(pos.east(), downwards);
			} else if (Direction.SOUTH.equals(dir)) {
				list = directedFrom(pos.south(), downwards);
			} else if (Direction.WEST.equals(dir)) {
				list = directedFrom(pos.west(), downwards);
			} else if (Direction.NORTH.equals(dir)) {
				list = directedFrom(pos.north(), downwards);
			}
			tick(level, pos, state, dbe, MAXDRILLSTEP, list);
		}
	}
	
	/**
	 * Four positions from three above down to the given one, plus the one below when downwards is
	 * set; the last entry is where the drill moves.
	 */
	public static final List<BlockPos> directedFrom(BlockPos pos, Boolean downwards) {
		List<BlockPos> list = new ArrayList<>();
		list.add(pos.above(3));
		list.add(pos.above(2));
		list.add(pos.above());
		list.add(pos);
		if (downwards) {
			list.add(pos.below());
		}
		return list;
	}
	
	public static final List<BlockPos> downFrom(BlockPos pos) {
		List<BlockPos> list = new ArrayList<>();
		// Java's remainder keeps the sign, so y = -3 gives -3, turned into 3 below, which leaves
		// out the south-west neighbour; y = 16 gives 0 and leaves out north. Seven of the eight
		// neighbours plus the block below are always returned, and the skipped side turns as the
		// drill goes deeper.
		Integer tracesMod = pos.getY() % 8;
		tracesMod = tracesMod < 0 ? tracesMod * -1 : tracesMod; // use the absolute remainder for negative y
		
		if (tracesMod != 0) {
			list.add(pos.north());
		}
		if (tracesMod != 1) {
			list.add(pos.north().west());
		}
		if (tracesMod != 2) {
			list.add(pos.west());
		}
		if (tracesMod != 3) {
			list.add(pos.south().west());
		}
		if (tracesMod != 4) {
			list.add(pos.south());
		}
		if (tracesMod != 5) {
			list.add(pos.south().east());
		}
		if (tracesMod != 6) {
			list.add(pos.east());
		}
		if (tracesMod != 7) {
			list.add(pos.north().east());
		}
		list.add(pos.below());
		return list;
	}
	
	protected static final void moveBlockWithEntity(BlockPos from, BlockPos to, Level level) {
		BlockEntity be = level.getBlockEntity(from);
		BlockState bs = level.getBlockState(from);
		if (be != null) {
			level.setBlockAndUpdate(from, Blocks.AIR.defaultBlockState());
			// The same block state is placed at the target with FUEL lowered by one, so fuel
			// counts moves, not drill cycles.
			Integer newFuel = bs.getValue(BlockDrill.FUEL) - 1;
			level.setBlockAndUpdate(to, bs.setValue(BlockDrill.FUEL, newFuel));
			level.removeBlockEntity(from);
		}
	}
	
	protected static final Boolean drill(BlockPos pos, List<BlockPos> toList, Level level) {
		Boolean lastSuccess = false;
		for (BlockPos to : toList) {
			if (!level.getBlockState(to).is(Blocks.BEDROCK)) {
				level.destroyBlock(to, true);
				// The flag is overwritten on every pass, so the result depends only on the last
				// position in the list; an empty list yields false.
				lastSuccess = (pos.below() != to);
			} else {
				lastSuccess = false;
			}
		}
		return lastSuccess;
	}
	
	public static void tick(Level pLevel, BlockPos pPos, BlockState pState, DrillBlockEntity be, Integer maxDrillStep, List<BlockPos> drillPosition) {
		if (pState.getValue(BlockDrill.FUEL) > 0) {
			// With the default step of 20 the counter runs from 20 down to 0 over twenty ticks and
			// drilling happens on the next tick, once every 21 ticks.
			if (be.getDrillstep() < 1) {
				be.setDrillstep(maxDrillStep);
				if (drill(pPos, drillPosition, pLevel)) {
					moveBlockWithEntity(pPos, drillPosition.get(drillPosition.size() - 1), pLevel);
				}
			} else {
				be.doDrillstep();
			}
		}
	}

	public void doDrillstep() {
		setDrillstep(getDrillstep() - 1);
	}

	public Integer getDrillstep() {
		// A null step, as on a fresh entity, reads as the maximum.
		return drillstep == null ? maxDrillStep : drillstep;
	}

	public void setDrillstep(Integer drillstep) {
		this.drillstep = drillstep;
	}
}
