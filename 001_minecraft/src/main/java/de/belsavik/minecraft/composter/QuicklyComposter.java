/*
 * Makes the cotton and canola seeds and crops compostable; call registerComposterItems once during
 * mod setup.
 */
package de.belsavik.minecraft.composter;

import de.belsavik.minecraft.item.QuicklyItems;

import net.fabricmc.fabric.api.registry.CompostableRegistry;

public class QuicklyComposter {

	public static final void registerComposterItems() {
		// Each value is the 0–1 chance that one item raises the composter's fill level, so crops
		// fill faster than seeds.
		CompostableRegistry.INSTANCE.add(QuicklyItems.COTTONSEED, 0.5f);
		CompostableRegistry.INSTANCE.add(QuicklyItems.COTTON, 0.75f);

		CompostableRegistry.INSTANCE.add(QuicklyItems.CANOLASEED, 0.5f);
		CompostableRegistry.INSTANCE.add(QuicklyItems.CANOLA, 0.75f);
	}
}
