/*
 * Drill entity moving south. Every tick it lists five positions in the column one block south,
 * from one below to three above, and passes them to the shared DrillBlockEntity tick with a step
 * count of 24.
 */
package de.belsavik.minecraft.quickiefabric.blockentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * 
 * entity for the drill going south
 * 
 *
 */
public class DrillBlockSouthEntity extends DrillBlockEntity {
	private static final Integer MAXDRILLSTEP = 24;

	public DrillBlockSouthEntity(class_2338 pos, class_2680 state) {
		super(QuickieFabricBlockEntity.DRILL_SOUTH, pos, state, MAXDRILLSTEP);
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2586 be) {
		if (be instanceof DrillBlockSouthEntity dbe) {
			List<class_2338> list = new ArrayList<>();
			list.add(pos.method_10072());
			list.add(pos.method_10072().method_10084());
			list.add(pos.method_10072().method_10084().method_10084());
			list.add(pos.method_10072().method_10084().method_10084().method_10084());
			// Kept last because the shared tick judges success by the final entry and moves the
			// drill there, so the drill steps south and one down.
			list.add(pos.method_10072().method_10074());
			DrillBlockEntity.tick(world, pos, state, dbe, MAXDRILLSTEP, list);
		}
	}

}
