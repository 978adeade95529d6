/*
 * Stand-in for the game engine's loot tables: each entry of a list goes into the block entity with
 * the given chance out of 100.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class LootTables {

	private LootTables() {
	}

	public static void fillChest(Random random, List entries, ChestBlockEntity chest, int chance) {
		fill(random, entries, chest, chance);
	}

	public static void fillDispenser(Random random, List entries, DispenserBlockEntity dispenser, int chance) {
		fill(random, entries, dispenser, chance);
	}

	private static void fill(Random random, List entries, BlockEntity entity, int chance) {
		for (Object entry : entries) {
			if (random.nextInt(100) < chance) {
				entity.items.add(entry);
			}
		}
	}

}
