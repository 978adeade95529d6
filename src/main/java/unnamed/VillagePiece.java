/*
 * Base class for village pieces. It persists averageGroundLevel, villagerCount and a desert flag
 * copied from the VillageStart, and routes block placement through convertToDesert so that desert
 * villages get sandstone in place of grass, dirt, stone, granite, cobblestone and wooden or stone
 * slabs. Neighbouring pieces are created through VillagePieces.createPiece at positions computed
 * from this piece's box and orientation. villagerCount records how many villagers have been
 * spawned, so regenerating a region does not spawn them again.
 */
package unnamed;

import java.util.List;
import java.util.Random;

abstract class VillagePiece extends StructurePiece {

	/**
	 * Starts at -1 and is kept across save and load; nothing here reads it beyond that.
	 */
	protected int averageGroundLevel = -1;

	/**
	 * Villagers spawned so far; persisted so a later generation pass continues from the next
	 * index.
	 */
	private int villagerCount;

	private boolean desert;

	public VillagePiece() {
	}

	protected VillagePiece(VillageStart start, int groundLevelDelta) {
		super(groundLevelDelta);
		// Without a start, the desert flag stays false.
		if (start != null) {
			desert = start.desert;
		}
	}

	@Override
	protected void writeAdditionalData(CompoundTag tag) {
		tag.put("HPos", averageGroundLevel);
		tag.put("VCount", villagerCount);
		tag.put("Desert", desert);
	}

	@Override
	protected void readAdditionalData(CompoundTag tag) {
		averageGroundLevel = tag.getInt("HPos");
		villagerCount = tag.getInt("VCount");
		desert = tag.getBoolean("Desert");
	}

	/**
	 * Creates a piece adjoining this one on its west or north side, or returns {@code null} if this piece has no
	 * orientation.
	 */
	protected StructurePiece generateForwardPiece(VillageStart start, List list, Random random, int yOffset, int horizontalOffset) {
		if (orientation != null) {
			switch (orientation) {
				case NORTH:
					// For NORTH and SOUTH, the new piece sits just west of minX and faces WEST;
					// for WEST and EAST, it sits just north of minZ and faces NORTH. Example:
					// NORTH, minX 100, minZ 50 and offset 2 give x 99, z 52. Children inherit this
					// piece's ground level delta.
					return VillagePieces.createPiece(start, list, random, boundingBox.minX - 1, boundingBox.minY + yOffset, boundingBox.minZ + horizontalOffset, Direction.WEST, getGroundLevelDelta());
				case SOUTH:
					return VillagePieces.createPiece(start, list, random, boundingBox.minX - 1, boundingBox.minY + yOffset, boundingBox.minZ + horizontalOffset, Direction.WEST, getGroundLevelDelta());
				case WEST:
					return VillagePieces.createPiece(start, list, random, boundingBox.minX + horizontalOffset, boundingBox.minY + yOffset, boundingBox.minZ - 1, Direction.NORTH, getGroundLevelDelta());
				case EAST:
					return VillagePieces.createPiece(start, list, random, boundingBox.minX + horizontalOffset, boundingBox.minY + yOffset, boundingBox.minZ - 1, Direction.NORTH, getGroundLevelDelta());
			}
		}
		return null;
	}

	/**
	 * Creates a piece adjoining this one on its east or south side, or returns {@code null} if this piece has no
	 * orientation.
	 */
	protected StructurePiece generateSidePiece(VillageStart start, List list, Random random, int yOffset, int horizontalOffset) {
		if (orientation != null) {
			switch (orientation) {
				case NORTH:
					// Mirrors generateForwardPiece on the far sides: just east of maxX facing
					// EAST, or just south of maxZ facing SOUTH.
					return VillagePieces.createPiece(start, list, random, boundingBox.maxX + 1, boundingBox.minY + yOffset, boundingBox.minZ + horizontalOffset, Direction.EAST, getGroundLevelDelta());
				case SOUTH:
					return VillagePieces.createPiece(start, list, random, boundingBox.maxX + 1, boundingBox.minY + yOffset, boundingBox.minZ + horizontalOffset, Direction.EAST, getGroundLevelDelta());
				case WEST:
					return VillagePieces.createPiece(start, list, random, boundingBox.minX + horizontalOffset, boundingBox.minY + yOffset, boundingBox.maxZ + 1, Direction.SOUTH, getGroundLevelDelta());
				case EAST:
					return VillagePieces.createPiece(start, list, random, boundingBox.minX + horizontalOffset, boundingBox.minY + yOffset, boundingBox.maxZ + 1, Direction.SOUTH, getGroundLevelDelta());
			}
		}
		return null;
	}

	protected int getAverageGroundLevel(Level level, BoundingBox boundingBox) {
		int totalHeight = 0;
		int samples = 0;
		for (int z = this.boundingBox.minZ; z <= this.boundingBox.maxZ; ++z) {
			for (int x = this.boundingBox.minX; x <= this.boundingBox.maxX; ++x) {
				// Columns are tested at y 64, so a column counts only if (x, 64, z) lies inside
				// the region.
				BlockPos pos = new BlockPos(x, 64, z);
				if (!boundingBox.contains(pos)) {
					continue;
				}
				// Each column counts as at least sea level. Example: tops of 60 and 70 with sea
				// level 63 sum to 133, and integer division gives 66.
				totalHeight += Math.max(level.getTopSolidBlock(pos).getY(), level.dimension.getSeaLevel());
				++samples;
			}
		}
		if (samples == 0) {
			// -1 means no column fell inside the region.
			return -1;
		}
		return totalHeight / samples;
	}

	protected static boolean isBigEnough(BoundingBox boundingBox) {
		// A null box counts as not big enough.
		return boundingBox != null && boundingBox.minY > 10;
	}

	protected void spawnVillagers(Level level, BoundingBox boundingBox, int x, int y, int z, int range) {
		if (villagerCount >= range) {
			return;
		}
		// Villager i stands at local (x + i, y, z), centred in its block. Example: villagerCount 1
		// and range 3 spawn indices 1 and 2.
		for (int i = villagerCount; i < range; ++i) {
			int worldX = getWorldX(x + i, z);
			int worldY = getWorldY(y);
			int worldZ = getWorldZ(x + i, z);
			if (!boundingBox.contains(new BlockPos(worldX, worldY, worldZ))) {
				// Stops at the first position outside the region without counting it, so a later
				// pass over another region spawns the rest.
				break;
			}
			++villagerCount;
			Villager villager = new Villager(level);
			villager.moveTo(worldX + 0.5, worldY, worldZ + 0.5, 0.0f, 0.0f);
			villager.finalizeSpawn(level.getCurrentDifficultyAt(new BlockPos(villager)), null);
			// adjustVillagerType is the hook for choosing a profession by index; by default it
			// keeps the profession the villager already has.
			villager.setProfession(adjustVillagerType(i, villager.getProfession()));
			level.addEntity(villager);
		}
	}

	protected int adjustVillagerType(int index, int type) {
		return type;
	}

	protected BlockState convertToDesert(BlockState state) {
		if (desert) {
			if (state.getBlock() == Blocks.GRASS || state.getBlock() == Blocks.DIRT) {
				return Blocks.SANDSTONE.defaultState();
			}
			if (state.getBlock() == Blocks.STONE) {
				// Stone and granite become sandstone variants, and slabs become sandstone slabs
				// that keep their TYPE property.
				return Blocks.SANDSTONE.getStateFromData(StoneVariant.DEFAULT.getMetadata());
			}
			if (state.getBlock() == Blocks.GRANITE) {
				return Blocks.SANDSTONE.getStateFromData(StoneVariant.SMOOTH.getMetadata());
			}
			if (state.getBlock() == Blocks.WOODEN_SLAB) {
				return Blocks.SANDSTONE_SLAB.defaultState().with(SlabProperties.TYPE, state.get(SlabProperties.TYPE));
			}
			if (state.getBlock() == Blocks.STONE_SLAB) {
				return Blocks.SANDSTONE_SLAB.defaultState().with(SlabProperties.TYPE, state.get(SlabProperties.TYPE));
			}
			if (state.getBlock() == Blocks.COBBLESTONE) {
				return Blocks.SANDSTONE.defaultState();
			}
		}
		return state;
	}

	@Override
	protected void placeBlock(Level level, BlockState state, int x, int y, int z, BoundingBox boundingBox) {
		// placeBlockWithChance, fillWithAir and the random, chanced and ellipsoid fills reach this
		// override through the base class, so they convert too.
		super.placeBlock(level, convertToDesert(state), x, y, z, boundingBox);
	}

	@Override
	protected void fillWithOutline(Level level, BoundingBox boundingBox, int x0, int y0, int z0, int x1, int y1, int z1, BlockState edge, BlockState inner, boolean onlyAir) {
		// Conversion runs here and again in placeBlock. That is harmless, because none of the
		// output blocks is among the blocks convertToDesert replaces.
		super.fillWithOutline(level, boundingBox, x0, y0, z0, x1, y1, z1, convertToDesert(edge), convertToDesert(inner), onlyAir);
	}

	@Override
	protected void fillColumnDown(Level level, BlockState state, int x, int y, int z, BoundingBox boundingBox) {
		// Needed because the base fillColumnDown writes through the level directly and bypasses
		// placeBlock.
		super.fillColumnDown(level, convertToDesert(state), x, y, z, boundingBox);
	}

	/**
	 * Replaces the value copied from the start.
	 */
	protected void setDesert(boolean desert) {
		this.desert = desert;
	}

}
