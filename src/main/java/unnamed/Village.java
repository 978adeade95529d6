/*
 * A village structure: a VillageStart near the chunk's corner and the houses laid out from it.
 */
package unnamed;

import java.util.Random;

public class Village extends StructureStart {

	public Village() {
	}

	public Village(Random random, int chunkX, int chunkZ, boolean desert) {
		super(chunkX, chunkZ);
		VillageStart start = new VillageStart(random, (chunkX << 4) + 2, (chunkZ << 4) + 2, desert);
		children.add(start);
		// Pieces added meanwhile get their turn too, so the village grows outwards until no more
		// fit.
		for (int i = 0; i < children.size(); ++i) {
			((StructurePiece) children.get(i)).addChildren(start, children, random);
		}
		recalculateBoundingBox();
	}

}
