/*
 * Builds whole villages on flat ground and checks their layout, the blocks and villagers that
 * region-by-region building gives, desert conversion and saving, along with the rules of
 * createPiece, ground measuring and villager spawning. Fixed seeds give a repeatable layout, which
 * the desert comparison relies on to match positions between its two levels.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class VillageTest {

	/** Grass at y 64 over stone, under the village's box grown by 8, as the engine's ground. */
	private static Level levelUnder(Village village) {
		Level level = new Level(9);
		BoundingBox box = village.getBoundingBox();
		for (int x = box.minX - 8; x <= box.maxX + 8; ++x) {
			for (int z = box.minZ - 8; z <= box.maxZ + 8; ++z) {
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultState(), 2);
				level.setBlock(new BlockPos(x, 64, z), Blocks.GRASS.defaultState(), 2);
			}
		}
		return level;
	}

	/** Builds the village one 16x16 chunk region at a time, as the engine does. */
	private static void build(Level level, Village village) {
		BoundingBox box = village.getBoundingBox();
		for (int x = box.minX >> 4; x <= box.maxX >> 4; ++x) {
			for (int z = box.minZ >> 4; z <= box.maxZ >> 4; ++z) {
				// Each region's seed comes from its chunk coordinates, so building twice replays
				// the same draws.
				village.postProcessChildren(level, new Random(x * 31 + z), new BoundingBox(x << 4, 1, z << 4, (x << 4) + 15, 255, (z << 4) + 15));
			}
		}
	}

	private static BlockState at(Level level, VillagePiece piece, int x, int y, int z) {
		// Maps piece-local coordinates through the piece's current box, so a house moved to the
		// ground is read where it now stands.
		return level.getBlockState(new BlockPos(piece.getWorldX(x, z), piece.getWorldY(y), piece.getWorldZ(x, z)));
	}

	@Test
	void villagePiecesDoNotIntersectAndLieInItsBox() {
		Village village = new Village(new Random(12345), 3, 5, false);
		List children = village.getChildren();
		// Eight is the cap that createPiece enforces.
		assertEquals(8, children.size());
		BoundingBox box = village.getBoundingBox();
		for (int i = 0; i < children.size(); ++i) {
			BoundingBox piece = ((StructurePiece) children.get(i)).getBoundingBox();
			// Each piece lies within the village box and meets no later piece; the pair's indices
			// label a failure.
			assertTrue(box.minX <= piece.minX && box.minY <= piece.minY && box.minZ <= piece.minZ && box.maxX >= piece.maxX && box.maxY >= piece.maxY && box.maxZ >= piece.maxZ);
			for (int j = i + 1; j < children.size(); ++j) {
				assertFalse(piece.intersects(((StructurePiece) children.get(j)).getBoundingBox()), i + " and " + j);
			}
		}
	}

	@Test
	void buildingRegionByRegionPlacesHousesAndSpawnsVillagersOnce() {
		Village village = new Village(new Random(12345), 3, 5, false);
		Level level = levelUnder(village);
		build(level, village);
		for (Object child : village.getChildren()) {
			VillagePiece house = (VillagePiece) child;
			// The floor corner is edge and so cobblestone, (4, 3, 4) is the top wall corner and
			// (2, 2, 2) is inside the room; the door's data is the horizontal index of the
			// opposite of the house's orientation, with data 8 on its upper half.
			assertEquals(Blocks.COBBLESTONE.defaultState(), at(level, house, 0, 0, 0));
			assertEquals(Blocks.COBBLESTONE.defaultState(), at(level, house, 4, 3, 4));
			assertEquals(Blocks.AIR.defaultState(), at(level, house, 2, 2, 2));
			assertEquals(Blocks.WOODEN_DOOR.getStateFromData(house.orientation.getOpposite().getHorizontalIndex()), at(level, house, 2, 1, 0));
			assertEquals(Blocks.WOODEN_DOOR.getStateFromData(8), at(level, house, 2, 2, 0));
		}
		// Two villagers for each of eight houses, and a second build adds none.
		assertEquals(2 * 8, level.entities.size());
		build(level, village);
		assertEquals(2 * 8, level.entities.size());
	}

	@Test
	void desertVillageHasSandstoneWherePlainOneHasStone() {
		// The same seed lays out both villages alike, so positions compare one to one.
		Village plain = new Village(new Random(3), 0, 0, false);
		Village desert = new Village(new Random(3), 0, 0, true);
		Level plainLevel = levelUnder(plain);
		Level desertLevel = levelUnder(desert);
		build(plainLevel, plain);
		build(desertLevel, desert);
		BlockState bottomSlab = Blocks.SANDSTONE_SLAB.defaultState().with(SlabProperties.TYPE, SlabProperties.Half.BOTTOM);
		int converted = 0;
		BoundingBox box = plain.getBoundingBox();
		for (int x = box.minX; x <= box.maxX; ++x) {
			for (int y = box.minY; y <= box.maxY; ++y) {
				for (int z = box.minZ; z <= box.maxZ; ++z) {
					BlockPos pos = new BlockPos(x, y, z);
					Block block = plainLevel.getBlockState(pos).getBlock();
					// Stone and cobblestone, floor stone included, become sandstone, and wooden
					// slabs become sandstone bottom slabs.
					if (block == Blocks.COBBLESTONE || block == Blocks.STONE) {
						assertEquals(Blocks.SANDSTONE, desertLevel.getBlockState(pos).getBlock());
						++converted;
					} else if (block == Blocks.WOODEN_SLAB) {
						assertEquals(bottomSlab, desertLevel.getBlockState(pos));
						++converted;
					}
				}
			}
		}
		assertTrue(converted > 0);
		// Slabs keep their half, whichever it is.
		VillagePiece house = (VillagePiece) desert.getChildren().getFirst();
		assertEquals(Blocks.SANDSTONE_SLAB.defaultState().with(SlabProperties.TYPE, SlabProperties.Half.TOP), house.convertToDesert(Blocks.STONE_SLAB.defaultState().with(SlabProperties.TYPE, SlabProperties.Half.TOP)));
	}

	@Test
	void savedVillageLoadsToAnEqualTag() {
		// Built first, so the tag holds the pieces after their ground moves, and loading it into
		// an empty Village must save an equal tag.
		Village village = new Village(new Random(12345), 3, 5, true);
		Level level = levelUnder(village);
		build(level, village);
		CompoundTag tag = village.saveToNbt(3, 5);
		Village loaded = new Village();
		loaded.loadFromNbt(level, tag);
		assertEquals(tag, loaded.saveToNbt(3, 5));
	}

	@Test
	void createPieceRunsAwayFromTheEntranceAndRefusesWhatDoesNotFit() {
		Direction[] facings = {Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST};
		// From entrance (10, 64, 20), only NORTH shifts z, to 16, and only WEST shifts x, to 6;
		// SOUTH and EAST start at the entrance.
		int[][] corners = {{10, 16}, {10, 20}, {6, 20}, {10, 20}};
		List list = new ArrayList();
		for (int i = 0; i < facings.length; ++i) {
			StructurePiece piece = VillagePieces.createPiece(null, new ArrayList(), new Random(1), 10, 64, 20, facings[i], 3);
			// Boxes are compared by tag, since BoundingBox has no equals.
			assertEquals(new BoundingBox(corners[i][0], 64, corners[i][1], corners[i][0] + 4, 68, corners[i][1] + 4).toNbt(), piece.getBoundingBox().toNbt(), facings[i].name());
			assertEquals(facings[i], piece.orientation);
			assertEquals(3, piece.getGroundLevelDelta());
			// The four overlap one another, as each was made against its own empty list.
			list.add(piece);
		}
		// Box x 12..16, z 22..26 meets the SOUTH and EAST boxes at x 10..14, z 20..24.
		assertNull(VillagePieces.createPiece(null, list, new Random(1), 12, 64, 22, Direction.SOUTH, 0));
		// The list is empty, so only isBigEnough can refuse this box at y 10.
		assertNull(VillagePieces.createPiece(null, new ArrayList(), new Random(1), 0, 10, 0, Direction.SOUTH, 0));
		// Houses at x 100 to 130 sit apart and bring the list to eight.
		for (int i = 0; i < 4; ++i) {
			assertTrue(VillagePieces.createPiece(null, list, new Random(1), 100 + 10 * i, 64, 0, Direction.SOUTH, 0) != null);
		}
		// The ninth house is refused by the size cap alone.
		assertNull(VillagePieces.createPiece(null, list, new Random(1), 200, 64, 0, Direction.SOUTH, 0));
		assertEquals(8, list.size());
	}

	@Test
	void averageGroundLevelCountsColumnsInTheRegionAtLeastAtSeaLevel() {
		Level level = new Level(1);
		level.setBlock(new BlockPos(0, 59, 0), Blocks.STONE.defaultState(), 2);
		level.setBlock(new BlockPos(1, 69, 0), Blocks.STONE.defaultState(), 2);
		VillagePieces.House house = new VillagePieces.House(null, 0, new BoundingBox(0, 64, 0, 1, 68, 0), Direction.SOUTH);
		// Tops at 59 and 69 give 66, above their plain mean of 64; a region starting at y 65 gives
		// -1, which addComponentParts reads as no measurement.
		assertEquals(66, house.getAverageGroundLevel(level, new BoundingBox(0, 1, 0, 15, 255, 15)));
		assertEquals(-1, house.getAverageGroundLevel(level, new BoundingBox(0, 65, 0, 15, 255, 15)));
	}

	@Test
	void villagersOutsideTheRegionWaitForALaterOne() {
		Level level = new Level(1);
		VillagePieces.House house = new VillagePieces.House(null, 0, new BoundingBox(0, 64, 0, 4, 68, 4), Direction.SOUTH);
		// Region x 0..1 admits only the villager at local x 1; the later regions bring the total
		// to three with none repeated, spawned in order of x.
		house.spawnVillagers(level, new BoundingBox(0, 1, 0, 1, 255, 15), 1, 1, 2, 3);
		assertEquals(1, level.entities.size());
		house.spawnVillagers(level, new BoundingBox(2, 1, 0, 15, 255, 15), 1, 1, 2, 3);
		house.spawnVillagers(level, new BoundingBox(0, 1, 0, 15, 255, 15), 1, 1, 2, 3);
		assertEquals(3, level.entities.size());
		for (int i = 0; i < 3; ++i) {
			// Villager i stands at local x 1 + i, and at y 1 above the box's minY of 64.
			assertEquals(new BlockPos(1 + i, 65, 2), new BlockPos(level.entities.get(i)));
		}
	}

	@Test
	void pieceThatFailsIsRemovedAndNotSaved() {
		Village village = new Village(new Random(12345), 3, 5, false);
		Level level = levelUnder(village);
		StructurePiece wet = (StructurePiece) village.getChildren().getLast();
		BlockPos center = wet.getCenterPos();
		// Water one block above the last piece's centre makes its build fail, and the village
		// drops that piece.
		level.setBlock(new BlockPos(center.getX(), wet.getBoundingBox().maxY + 1, center.getZ()), Blocks.WATER.defaultState(), 2);
		build(level, village);
		assertEquals(7, village.getChildren().size());
		assertFalse(village.getChildren().contains(wet));
		// 10 is the NBT type id of compound tags.
		ListTag saved = village.saveToNbt(3, 5).getList("Children", 10);
		assertEquals(7, saved.size());
		for (int i = 0; i < saved.size(); ++i) {
			// No saved child carries the dropped piece's box.
			assertFalse(saved.get(i).getCompound("BB").equals(wet.getBoundingBox().toNbt()));
		}
	}

}
