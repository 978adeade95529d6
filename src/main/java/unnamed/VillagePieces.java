/*
 * Lays out and builds the pieces of a village. createPiece places a house at an entrance corner
 * when it fits beside the pieces already laid out; each house offers a piece on its forward side
 * and one on its far side, until the village holds eight.
 */
package unnamed;

import java.util.List;
import java.util.Random;

public final class VillagePieces {

	private VillagePieces() {
	}

	/**
	 * Creates a 5x5x5 house whose box starts at the entrance (x, y, z) and runs away from it
	 * along facing, adding it to the list.
	 *
	 * @return the new house, or {@code null} if the list holds 8 pieces or the box is too low or
	 * intersects one of them
	 */
	public static StructurePiece createPiece(VillageStart start, List list, Random random, int x, int y, int z, Direction facing, int groundLevelDelta) {
		if (list.size() >= 8) {
			return null;
		}
		// Only WEST and NORTH run towards lower coordinates; the other horizontal axis always
		// runs from the entrance to +4.
		int minX = facing == Direction.WEST ? x - 4 : x;
		int minZ = facing == Direction.NORTH ? z - 4 : z;
		BoundingBox box = new BoundingBox(minX, y, minZ, minX + 4, y + 4, minZ + 4);
		if (!VillagePiece.isBigEnough(box) || StructurePiece.findIntersecting(list, box) != null) {
			return null;
		}
		House house = new House(start, groundLevelDelta, box, facing);
		list.add(house);
		return house;
	}

	/**
	 * A one-room house: a floor from the floor selector (one layer, so all of it is edge and
	 * cobblestone), cobblestone walls with a door, a slab roof and two villagers.
	 */
	public static class House extends VillagePiece {

		public House() {
		}

		public House(VillageStart start, int groundLevelDelta, BoundingBox boundingBox, Direction facing) {
			super(start, groundLevelDelta);
			this.boundingBox = boundingBox;
			this.orientation = facing;
		}

		@Override
		public void addChildren(StructurePiece piece, List list, Random random) {
			VillageStart start = (VillageStart) piece;
			generateForwardPiece(start, list, random, 0, 1);
			generateSidePiece(start, list, random, 0, 1);
		}

		@Override
		public boolean addComponentParts(Level level, Random random, BoundingBox boundingBox) {
			if (averageGroundLevel < 0) {
				// The first region holding some of the house's columns measures the ground, and
				// the house moves so that its floor lies in the top ground layer.
				averageGroundLevel = getAverageGroundLevel(level, boundingBox);
				if (averageGroundLevel < 0) {
					return true;
				}
				this.boundingBox.move(0, averageGroundLevel - this.boundingBox.minY - 1, 0);
			}
			if (isNearLiquid(level, boundingBox)) {
				return false;
			}
			fillWithRandomBlocks(level, boundingBox, 0, 0, 0, 4, 0, 4, false, random, new FloorSelector());
			fillWithOutline(level, boundingBox, 0, 1, 0, 4, 3, 4, Blocks.COBBLESTONE.defaultState(), Blocks.AIR.defaultState(), false);
			BlockState roof = Blocks.WOODEN_SLAB.defaultState().with(SlabProperties.TYPE, SlabProperties.Half.BOTTOM);
			fillWithOutline(level, boundingBox, 0, 4, 0, 4, 4, 4, roof, roof, false);
			placeDoor(level, boundingBox, random, 2, 1, 0, orientation);
			spawnVillagers(level, boundingBox, 1, 1, 2, 2);
			return true;
		}

	}

	/**
	 * Cobblestone on the edge of the filled box and, inside it, stone or cobblestone at random.
	 */
	static class FloorSelector extends BlockSelector {

		@Override
		public void select(Random random, int x, int y, int z, boolean edge) {
			blockState = edge || random.nextBoolean() ? Blocks.COBBLESTONE.defaultState() : Blocks.STONE.defaultState();
		}

	}

}
