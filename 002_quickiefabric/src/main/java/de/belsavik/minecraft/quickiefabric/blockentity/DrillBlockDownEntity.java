package de.belsavik.minecraft.quickiefabric.blockentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;

/**
 * 
 * entity for the drill going down
 * 
 *
 */
public class DrillBlockDownEntity extends DrillBlockEntity {
	private static final Integer MAXDRILLSTEP = 20;

	public DrillBlockDownEntity(class_2338 pos, class_2680 state) {
		super(QuickieFabricBlockEntity.DRILL_DOWN, pos, state, MAXDRILLSTEP);
	}

	public static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2586 be) {
		if (be instanceof DrillBlockDownEntity dbe) {
			DrillBlockEntity.tick(world, pos, state, dbe, MAXDRILLSTEP, generateBlockPos(pos));
		}
	}

	/**
	 * to drill, there is a list of coordinates depending on the drill step. exactly
	 * these positions might be drilled. this method delivers the list of
	 * coordinates
	 * 
	 * @param pos the position of the driller
	 * @return the list of positions it depending on the current calculated driller
	 *         position
	 */
	public static final List<class_2338> generateBlockPos(class_2338 pos) {
		List<class_2338> list = new ArrayList<>();
		// Worked numbers: y = 13 gives 13 % 8 = 5, and y = -13 gives -5, turned into 5. The ring
		// position with that index (0 to 7) is left out, so each layer spares one of the eight
		// surrounding columns, shifting as y changes.
		Integer tracesMod = pos.method_10264() % 8;
		tracesMod = tracesMod < 0 ? tracesMod * -1 : tracesMod;
		if (tracesMod != 0) {
			list.add(pos.method_10095());
		}
		if (tracesMod != 1) {
			list.add(pos.method_10095().method_10067());
		}
		if (tracesMod != 2) {
			list.add(pos.method_10067());
		}
		if (tracesMod != 3) {
			list.add(pos.method_10072().method_10067());
		}
		if (tracesMod != 4) {
			list.add(pos.method_10072());
		}
		if (tracesMod != 5) {
			list.add(pos.method_10072().method_10078());
		}
		if (tracesMod != 6) {
			list.add(pos.method_10078());
		}
		if (tracesMod != 7) {
			list.add(pos.method_10095().method_10078());
		}
		// This entry must stay last, because DrillBlockEntity.tick moves the drill to the last
		// entry only when drill() reports success.
		list.add(pos.method_10074());
		return list;
	}

}
