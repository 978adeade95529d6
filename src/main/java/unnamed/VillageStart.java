/*
 * The first house of a village, from which the others are laid out. It holds the desert flag that
 * the other pieces copy.
 */
package unnamed;

import java.util.Random;

public class VillageStart extends VillagePieces.House {

	boolean desert;

	public VillageStart() {
	}

	/**
	 * A house from (x, 64, z) to (x + 4, 68, z + 4) with a random facing.
	 */
	public VillageStart(Random random, int x, int z, boolean desert) {
		super(null, 0, new BoundingBox(x, 64, z, x + 4, 68, z + 4), Direction.byHorizontalIndex(random.nextInt(4)));
		this.desert = desert;
		// The start has no start of its own to copy the flag from.
		setDesert(desert);
	}

}
