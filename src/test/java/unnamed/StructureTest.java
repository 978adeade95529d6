/*
 * Checks a structure start's moves to a random height, the mapping from piece-local to world
 * coordinates for each orientation, and saving and loading pieces through StructureIo. The height
 * tests replay each seed on a fresh Random to predict the value drawn.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import org.junit.jupiter.api.Test;

class StructureTest {

	/** Runs the move and checks that every child moved by as much as the structure's box. */
	private static void assertChildrenFollow(StructureStart start, Runnable move) {
		// Only minY is compared, so this check covers vertical moves alone.
		int[] before = start.getChildren().stream().mapToInt(piece -> ((StructurePiece) piece).getBoundingBox().minY).toArray();
		int startY = start.getBoundingBox().minY;
		move.run();
		int delta = start.getBoundingBox().minY - startY;
		for (int i = 0; i < before.length; ++i) {
			assertEquals(before[i] + delta, ((StructurePiece) start.getChildren().get(i)).getBoundingBox().minY);
		}
	}

	@Test
	void movesToRandomHeightAndHeightRange() {
		Village village = new Village(new Random(1), 0, 0, false);
		// With more than one child, the check also covers pieces other than the start.
		assertTrue(village.getChildren().size() > 1);
		// Sea level 10 gives 53; a span of 20 gives height 21, which gets up to 31 added.
		village.boundingBox = new BoundingBox(0, 20, 0, 40, 40, 40);
		// The same seed draws the same value, nextInt(32) here.
		int added = new Random(7).nextInt(53 - 21);
		assertChildrenFollow(village, () -> village.adjustToRandomHeight(null, new Random(7), 10));
		assertEquals(21 + added, village.getBoundingBox().maxY);
		// Sea level 50 gives 13, below the height, which stands as it is.
		assertChildrenFollow(village, () -> village.adjustToRandomHeight(null, new Random(7), 50));
		assertEquals(21, village.getBoundingBox().maxY);

		// minY 10, maxY 20 and a span of 5 give 6 possible bottoms.
		village.boundingBox = new BoundingBox(0, 30, 0, 40, 35, 40);
		// nextInt(6) on the same seed predicts a bottom from 10 to 15.
		int bottom = 10 + new Random(7).nextInt(6);
		assertChildrenFollow(village, () -> village.adjustToRandomHeightRange(null, new Random(7), 10, 20));
		assertEquals(bottom, village.getBoundingBox().minY);
		// A range no taller than the span puts the bottom at minY.
		assertChildrenFollow(village, () -> village.adjustToRandomHeightRange(null, new Random(7), 3, 7));
		assertEquals(3, village.getBoundingBox().minY);
	}

	@Test
	void localCoordinatesTurnIntoWorldCoordinatesByOrientation() {
		VillagePieces.House house = new VillagePieces.House(null, 0, new BoundingBox(100, 64, 50, 108, 70, 60), null);
		// For box x 100..108, y 64..70, z 50..60 with local (1, 2) and y 3: null returns them
		// unmapped; NORTH gives x minX + 1 and z maxZ - 2; SOUTH gives z minZ + 2; WEST gives x
		// maxX - 2 and z minZ + 1; EAST gives x minX + 2 and z minZ + 1; every mapped y is minY +
		// 3.
		int[][] expected = {{1, 3, 2}, {101, 67, 58}, {101, 67, 52}, {106, 67, 51}, {102, 67, 51}};
		Direction[] orientations = {null, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
		for (int i = 0; i < orientations.length; ++i) {
			house.orientation = orientations[i];
			assertEquals(expected[i][0], house.getWorldX(1, 2), "x " + orientations[i]);
			assertEquals(expected[i][1], house.getWorldY(3), "y " + orientations[i]);
			assertEquals(expected[i][2], house.getWorldZ(1, 2), "z " + orientations[i]);
		}
		house.orientation = Direction.NORTH;
		// NORTH counts z down from maxZ: 60 - 3 = 57.
		assertEquals(57, house.getWorldZ(0, 3));
	}

	@Test
	void savedPieceLoadsToAnEqualTagAndUnknownIdsAreRefused() {
		VillagePieces.House house = new VillagePieces.House(null, 3, new BoundingBox(1, 64, 2, 5, 68, 6), Direction.WEST);
		house.averageGroundLevel = 65;
		house.setDesert(true);
		// A piece loaded from this tag with no level must save an equal tag.
		CompoundTag tag = house.saveToNbt();
		assertEquals(tag, StructureIo.load(tag, null).saveToNbt());

		// A null orientation also survives the round trip.
		house.orientation = null;
		StructurePiece loaded = StructureIo.load(house.saveToNbt(), null);
		assertNull(loaded.orientation);
		assertEquals(house.saveToNbt(), loaded.saveToNbt());

		CompoundTag unknown = new CompoundTag();
		unknown.put("id", "Castle");
		// The refusal names the unknown id.
		IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> StructureIo.load(unknown, null));
		assertTrue(refused.getMessage().contains("Castle"));
	}

}
