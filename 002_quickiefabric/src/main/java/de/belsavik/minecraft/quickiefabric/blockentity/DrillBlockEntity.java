package de.belsavik.minecraft.quickiefabric.blockentity;

import de.belsavik.minecraft.quickiefabric.blocks.DrillBlock;
import de.belsavik.minecraft.quickiefabric.blocks.QuickieBlocks;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * 
 * base for DrillBlockEntity implementations
 * 
 *
 */
public abstract class DrillBlockEntity extends class_2586 {
	private Integer drillstep;
	private final Integer maxDrillStep;

	public DrillBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state, Integer maxDrillStep) {
		super(type, pos, state);
		this.maxDrillStep = maxDrillStep;
	}

	/**
	 * move the block data to another place (the state is changed, too)
	 * 
	 * @param from  the old position
	 * @param to    the new position
	 * @param world the world
	 */
	protected static final void moveBlockWithEntity(class_2338 from, class_2338 to, class_1937 world) {
		// The entity is read before the old position is overwritten. The state placed at the
		// target carries one fuel less.
		class_2586 be = world.method_8321(from);
		class_2680 bs = world.method_8320(from);
		if (be != null) {
			world.method_8501(from, class_2246.field_10124.method_9564());
			// Fuel 3 becomes 2 at the new position. tick acts only while fuel is above zero, so a
			// drill at fuel 1 makes one last move and then stays put.
			Integer newFuel = bs.method_11654(DrillBlock.FUEL) - 1;
			world.method_8501(to, bs.method_11657(DrillBlock.FUEL, newFuel));
			world.method_8438(be);
			world.method_8544(from);
		}
	}

	/**
	 * destroy all blocks in the positions on the list that are neither bedrock nor
	 * a drill stop; the result depends on the last position of the list only
	 * 
	 * @param pos    the position before one step
	 * @param toList the list of coords to be drilled
	 * @param world  the world to be drilled
	 * @return false if the last position has not been drilled, true otherwise
	 */
	protected static final Boolean drill(class_2338 pos, List<class_2338> toList, class_1937 world) {
		// there are blocks to overwrite in the way?
		Boolean lastSuccess = false;
		for (class_2338 to : toList) {
			// Blocks equal to class_2246.field_9987 or DRILLSTOP are left standing and mark that
			// entry as failed. Only the outcome of the last entry is returned.
			if (!world.method_8320(to).method_27852(class_2246.field_9987) && !world.method_8320(to).method_27852(QuickieBlocks.DRILLSTOP)) {
				world.method_22352(to, true);
				lastSuccess = pos.method_10074() != to;
			} else {
				lastSuccess = false;
			}
		}
		return lastSuccess;
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, DrillBlockEntity be, Integer maxDrillStep, List<class_2338> drillPosition) {
		// A fresh drill reports maxDrillStep, and each tick lowers the step by one. Once it is
		// below 1, it is reset and one drill attempt is made. With 24, that is one attempt every
		// 25 ticks.
		if (state.method_11654(DrillBlock.FUEL) > 0) {
			if (be.getDrillstep() < 1) {
				be.setDrillstep(maxDrillStep);
				if (drill(pos, drillPosition, world)) {
					moveBlockWithEntity(pos, drillPosition.get(drillPosition.size() - 1), world);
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
		return drillstep == null ? maxDrillStep : drillstep;
	}

	public void setDrillstep(Integer drillstep) {
		this.drillstep = drillstep;
	}

}
