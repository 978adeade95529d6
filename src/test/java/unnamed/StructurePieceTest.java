/*
 * Exercises a structure piece's building helpers through one House whose local coordinates match
 * world ones, so each expected block reads straight off the level. Metadata rotation, fills
 * clipped to a region, column helpers, one-time loot and doors, and lookup by box each get a test;
 * JUnit makes a fresh instance for each test, so the house, level and region start over every
 * time.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.jupiter.api.Test;

class StructurePieceTest {

	/** A SOUTH house whose local coordinates are world coordinates, and the region x, z 0..15. */
	private final VillagePieces.House house = new VillagePieces.House(null, 0, new BoundingBox(0, 0, 0, 20, 30, 20), Direction.SOUTH);

	private final BoundingBox region = new BoundingBox(0, 0, 0, 15, 255, 15);

	private final Level level = new Level(1);

	/**
	 * Scans 0..max on every axis, so max 3 covers 64 positions and max 8 covers 729.
	 */
	private int count(BlockState state, int max) {
		int found = 0;
		for (int x = 0; x <= max; ++x) {
			for (int y = 0; y <= max; ++y) {
				for (int z = 0; z <= max; ++z) {
					found += level.getBlockState(new BlockPos(x, y, z)).equals(state) ? 1 : 0;
				}
			}
		}
		return found;
	}

	@Test
	void rotateMetadataFollowsTheOrientation() {
		// A SOUTH house turns NORTH into SOUTH, whether it is given as a data value (cocoa) or as
		// a horizontal index (dispenser).
		assertEquals(Direction.SOUTH.getData(), house.rotateMetadata(Blocks.COCOA, Direction.NORTH.getData()));
		assertEquals(Direction.SOUTH.getHorizontalIndex(), house.rotateMetadata(Blocks.DISPENSER, Direction.NORTH.getHorizontalIndex()));
		Block stairs = new StairBlock("oak_stairs", Material.WOOD);
		// Each block kind maps values its own way: under WEST, lever 1 and stair 3 both give 0;
		// under EAST, slab 3 gives 0 and furnace 3 gives 2.
		house.orientation = Direction.WEST;
		assertEquals(0, house.rotateMetadata(Blocks.LEVER, 1));
		assertEquals(0, house.rotateMetadata(stairs, 3));
		house.orientation = Direction.EAST;
		assertEquals(0, house.rotateMetadata(Blocks.WOODEN_SLAB, 3));
		assertEquals(2, house.rotateMetadata(Blocks.FURNACE, 3));
		// Null and NORTH orientations leave 3 unchanged for every block listed, and the block name
		// labels a failure.
		for (Direction unchanged : new Direction[] {null, Direction.NORTH}) {
			house.orientation = unchanged;
			for (Block block : new Block[] {Blocks.LEVER, stairs, Blocks.STONE_SLAB, Blocks.PISTON, Blocks.FURNACE, Blocks.COCOA, Blocks.DISPENSER}) {
				assertEquals(3, house.rotateMetadata(block, 3), block.getName());
			}
		}
	}

	@Test
	void fillHelpersClipToTheRegion() {
		BlockState stone = Blocks.STONE.defaultState();
		BlockState dirt = Blocks.DIRT.defaultState();
		// 26 stone blocks enclose one dirt block at the centre of the 3x3x3 cube.
		house.fillWithOutline(level, region, 0, 0, 0, 2, 2, 2, stone, dirt, false);
		assertEquals(26, count(stone, 3));
		assertEquals(dirt, level.getBlockState(new BlockPos(1, 1, 1)));
		// With the last flag true, only the 27 blocks the first fill left non-air become grass;
		// the other 37 of the 64 positions stay air.
		house.fillWithOutline(level, region, 0, 0, 0, 3, 3, 3, Blocks.GRASS.defaultState(), Blocks.GRASS.defaultState(), true);
		assertEquals(27, count(Blocks.GRASS.defaultState(), 3));
		// The region spans z 0 only, so nothing lands at z 5..7.
		house.fillWithOutline(level, new BoundingBox(0, 0, 0, 15, 255, 0), 0, 0, 5, 2, 2, 7, stone, stone, false);
		assertEquals(Blocks.AIR.defaultState(), level.getBlockState(new BlockPos(0, 0, 5)));

		int[] asked = new int[2];
		// The 3x3x3 box gives 26 edge calls and 1 interior call, and each state's data x + y + z
		// makes (12, 2, 0) hold 14.
		house.fillWithRandomBlocks(level, region, 10, 0, 0, 12, 2, 2, false, new Random(1), new BlockSelector() {
			@Override
			public void select(Random random, int x, int y, int z, boolean edge) {
				++asked[edge ? 0 : 1];
				blockState = Blocks.GRANITE.getStateFromData(x + y + z);
			}
		});
		assertEquals(26, asked[0]);
		assertEquals(1, asked[1]);
		assertEquals(Blocks.GRANITE.getStateFromData(14), level.getBlockState(new BlockPos(12, 2, 0)));

		// Chance 0 places nothing, and the earlier stone is all grass by now; chance 1 then places
		// all 27 outline blocks plus the one at (8, 8, 8).
		house.fillWithChancedOutline(level, region, new Random(1), 0, 5, 5, 5, 7, 7, 7, stone, stone, false);
		house.placeBlockWithChance(level, region, new Random(1), 0, 5, 5, 5, stone);
		assertEquals(0, count(stone, 8));
		house.fillWithChancedOutline(level, region, new Random(1), 1, 5, 5, 5, 7, 7, 7, stone, stone, false);
		house.placeBlockWithChance(level, region, new Random(1), 1, 8, 8, 8, stone);
		assertEquals(27 + 1, count(stone, 8));

		// x and z 0..4: at y0, x 0 and z 2 give d 1.04, and x 0 and z 0 give 2.
		house.fillWithEllipsoid(level, region, 0, 10, 0, 4, 12, 4, dirt, false);
		assertEquals(dirt, level.getBlockState(new BlockPos(0, 10, 2)));
		assertEquals(Blocks.AIR.defaultState(), level.getBlockState(new BlockPos(0, 10, 0)));
	}

	@Test
	void columnHelpersStopAtTheFirstAirOrOtherBlock() {
		// Air at y 23 stops the upward clear, so the stone at 24 survives.
		for (int y = 20; y <= 22; ++y) {
			level.setBlock(new BlockPos(0, y, 0), Blocks.STONE.defaultState(), 2);
		}
		level.setBlock(new BlockPos(0, 24, 0), Blocks.STONE.defaultState(), 2);
		house.clearColumnUp(level, 0, 20, 0, region);
		assertTrue(level.isAirBlock(new BlockPos(0, 20, 0)) && level.isAirBlock(new BlockPos(0, 22, 0)));
		assertFalse(level.isAirBlock(new BlockPos(0, 24, 0)));

		// Desert mode turns the stone into default sandstone; filling from y 5 reaches y 2 and
		// leaves y 1 as air.
		house.setDesert(true);
		house.fillColumnDown(level, Blocks.STONE.defaultState(), 1, 5, 1, region);
		for (int y = 2; y <= 5; ++y) {
			assertEquals(Blocks.SANDSTONE.getStateFromData(StoneVariant.DEFAULT.getMetadata()), level.getBlockState(new BlockPos(1, y, 1)));
		}
		assertTrue(level.isAirBlock(new BlockPos(1, 1, 1)));
		// Stone at y 3 halts the second fill and stays stone, and the air below it is left
		// untouched.
		level.setBlock(new BlockPos(2, 3, 1), Blocks.STONE.defaultState(), 2);
		house.fillColumnDown(level, Blocks.STONE.defaultState(), 2, 5, 1, region);
		assertEquals(Blocks.STONE.defaultState(), level.getBlockState(new BlockPos(2, 3, 1)));
		assertTrue(level.isAirBlock(new BlockPos(2, 2, 1)));
	}

	@Test
	void lootContainersAndDoorsArePlacedOnce() {
		List loot = List.of("bread", "iron");
		assertTrue(house.placeChestWithLoot(level, region, new Random(1), 1, 1, 1, loot, 100));
		// Placing again at the same position is refused.
		assertFalse(house.placeChestWithLoot(level, region, new Random(1), 1, 1, 1, loot, 100));
		assertEquals(loot, level.getBlockEntity(new BlockPos(1, 1, 1)).items);
		// Neither dispenser call adds items; its state holds the SOUTH index for a NORTH request,
		// the same turn rotateMetadata gives a SOUTH house.
		assertTrue(house.placeDispenserWithLoot(level, region, new Random(1), 2, 1, 1, Direction.NORTH.getHorizontalIndex(), loot, 0));
		assertFalse(house.placeDispenserWithLoot(level, region, new Random(1), 2, 1, 1, Direction.NORTH.getHorizontalIndex(), loot, 100));
		assertEquals(List.of(), level.getBlockEntity(new BlockPos(2, 1, 1)).items);
		assertEquals(Blocks.DISPENSER.getStateFromData(Direction.SOUTH.getHorizontalIndex()), level.getBlockState(new BlockPos(2, 1, 1)));

		// The lower door block takes the turned facing and the upper one data 8; at x 16, outside
		// the region, nothing is placed.
		house.placeDoor(level, region, new Random(1), 3, 1, 3, Direction.NORTH);
		assertEquals(Blocks.WOODEN_DOOR.getStateFromData(Direction.SOUTH.getHorizontalIndex()), level.getBlockState(new BlockPos(3, 1, 3)));
		assertEquals(Blocks.WOODEN_DOOR.getStateFromData(8), level.getBlockState(new BlockPos(3, 2, 3)));
		house.placeDoor(level, region, new Random(1), 16, 1, 3, Direction.NORTH);
		assertTrue(level.isAirBlock(new BlockPos(16, 1, 3)));
	}

	@Test
	void piecesAreFoundByBoxAndSeeLiquidAroundThem() {
		StructurePiece first = new VillagePieces.House(null, 0, new BoundingBox(0, 64, 0, 4, 68, 4), Direction.SOUTH);
		StructurePiece second = new VillagePieces.House(null, 0, new BoundingBox(3, 64, 0, 7, 68, 4), Direction.SOUTH);
		// The no-argument House leads the list and must match nothing.
		List list = new ArrayList(List.of(new VillagePieces.House(), first, second));
		// x 4..5 meets both first (0..4) and second (3..7), and the earlier one in the list is
		// returned.
		assertSame(first, StructurePiece.findIntersecting(list, new BoundingBox(4, 64, 0, 5, 64, 0)));
		assertSame(second, StructurePiece.findIntersecting(list, new BoundingBox(6, 64, 0, 9, 64, 0)));
		assertNull(StructurePiece.findIntersecting(list, new BoundingBox(8, 64, 0, 9, 64, 0)));
		// As in BoundingBox.getCenter: 0 + 4 / 2 = 2, 64 + 5 / 2 = 66, 0 + 10 / 2 = 5.
		assertEquals(new BlockPos(2, 66, 5), new VillagePieces.House(null, 0, new BoundingBox(0, 64, 0, 3, 68, 9), null).getCenterPos());

		for (int x = -1; x <= 5; ++x) {
			for (int z = -1; z <= 5; ++z) {
				level.setBlock(new BlockPos(x, 63, z), Blocks.STONE.defaultState(), 2);
			}
		}
		assertFalse(first.isNearLiquid(level, region));
		// Water at x 5, one past first's maxX at mid height, counts as near.
		level.setBlock(new BlockPos(5, 66, 2), Blocks.WATER.defaultState(), 2);
		assertTrue(first.isNearLiquid(level, region));
	}

}
