package de.belsavik.minecraft.quickiefabric.api;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.function.BiFunction;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * 
 * Calculate neighbourhoods
 * 
 *
 */
public class Neighborhood {
	
	/**
	 * find all blocks in a neighborhood with a surface mask 
	 * 
	 * @param world the world
	 * @param pos the origin from where to start to find the neighbourhood
	 * @param seekLimit how many locations are allowed to check maximum
	 * @param checkLambda a test function for the location
	 * @return a set with the located coordinates 
	 */
	public static final Set<class_2338> findEqualBlock(class_1937 world, class_2338 pos, int seekLimit, BiFunction<class_1937, class_2338, Boolean> checkLambda) {
		// Flood fill from pos. The origin starts as checked, each round tests the four side
		// neighbours of pos, and the next unchecked bean becomes the new pos until none is left or
		// the limit is reached.
		Set<NeighborhoodBean> found = new HashSet<>();
		found.add(new NeighborhoodBean(pos, true));
		// The limit is checked only between rounds, and a round can add up to four beans, so the
		// result may hold seekLimit + 3 positions. A seekLimit of 1 or less returns just the
		// origin.
		while (pos != null && found.size() < seekLimit) {
			findNewNeihgbor(world, pos.method_10078(), found, checkLambda);
			findNewNeihgbor(world, pos.method_10072(), found, checkLambda);
			findNewNeihgbor(world, pos.method_10067(), found, checkLambda);
			findNewNeihgbor(world, pos.method_10095(), found, checkLambda);
			pos = findNextUncheckedField(found);
		}
		Set<class_2338> finals = new HashSet<>();
		for (NeighborhoodBean bean : found) {
			finals.add(bean.getPos());
		}
		return finals;
	}
	
	/**
	 * get next unchecked field and set it to "checked=true"
	 * 
	 * @param found the found bean instances
	 * @return the field which will be set to checked - or null if there is no field anymore for any new neighborhood
	 */
	private static final class_2338 findNextUncheckedField(Set<NeighborhoodBean> found) {
		// Expansion follows HashSet iteration order, not distance from the origin, so with a tight
		// seekLimit the kept positions need not be the nearest ones.
		Iterator<NeighborhoodBean> i = found.iterator();
		while (i.hasNext()) {
			NeighborhoodBean bean = i.next();
			if (!bean.isChecked()) {
				bean.setChecked(true);
				return bean.getPos();
			}
		}
		return null;
	}
	/**
	 * find a new neighborhood in this layer/pos-environment
	 * 
	 * @param world
	 * @param pos
	 * @param found the set, to which the found data will be added
	 * @param checkLambda
	 * @return true if something has been found
	 */
	private static final boolean findNewNeihgbor(class_1937 world, class_2338 pos, Set<NeighborhoodBean> found, BiFunction<class_1937, class_2338, Boolean> checkLambda) {
		NeighborhoodBean bean = new NeighborhoodBean(pos);
		// A position is skipped when it, or its over() or below() bean, is already in the set.
		if (found.contains(bean) || found.contains(bean.over()) || found.contains(bean.below())) {
			// there is already a NeighbourHoodBean added, stop
			return false;
		}
		// The same level is tried first, then one up, then one down. Only the first match is
		// added, so each step climbs or drops at most one block.
		if (checkLambda.apply(world, pos)) {
			// with-block in neighborhood
			found.add(bean);
			return true;
		}
		if (checkLambda.apply(world, pos.method_10084())) {
			// with-block on-top neighborhood
			found.add(new NeighborhoodBean(pos.method_10084()));
			return true;
		}
		if (checkLambda.apply(world, pos.method_10074())) {
			// with-block below neighborhood
			found.add(new NeighborhoodBean(pos.method_10074()));
			return true;
		}
		return false;
	}

}
