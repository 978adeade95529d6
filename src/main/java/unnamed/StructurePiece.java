/*
 * Provides the shared base for one piece of a generated structure: a world-space bounding box, an
 * optional horizontal orientation and a ground level delta. Subclasses build their blocks in
 * addComponentParts using piece-local coordinates, which getWorldX, getWorldY and getWorldZ turn
 * into world positions relative to the bounding box and orientation. The placement and fill
 * helpers each take a second box, the region currently being generated, and skip positions outside
 * it. saveToNbt and loadFromNbt handle the common keys and then pass the same tag to the subclass
 * hooks, in the same order both ways.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class StructurePiece {

	/**
	 * World-space extent of the piece: the origin for local-to-world translation and the box
	 * tested by findIntersecting. saveToNbt and isNearLiquid dereference it, so it must be set
	 * before they run.
	 */
	protected BoundingBox boundingBox;

	/**
	 * When null, getWorldX, getWorldY and getWorldZ return their arguments unchanged and
	 * rotateMetadata changes nothing; in NBT it is stored as -1.
	 */
	protected Direction orientation;

	/**
	 * Persisted under "GD" and exposed through getGroundLevelDelta; nothing else in this class
	 * reads it.
	 */
	protected int groundLevelDelta;

	public StructurePiece() {
	}

	protected StructurePiece(int groundLevelDelta) {
		this.groundLevelDelta = groundLevelDelta;
	}

	public CompoundTag saveToNbt() {
		CompoundTag tag = new CompoundTag();
		tag.put("id", StructureIo.getId(this));
		tag.put("BB", boundingBox.toNbt());
		// loadFromNbt turns the -1 sentinel for a missing orientation back into null.
		tag.put("O", orientation == null ? -1 : orientation.getData());
		tag.put("GD", groundLevelDelta);
		// Subclass data goes into the same compound after the common keys, so subclasses must not
		// reuse "id", "BB", "O" or "GD".
		writeAdditionalData(tag);
		return tag;
	}

	protected abstract void writeAdditionalData(CompoundTag tag);

	public void loadFromNbt(Level level, CompoundTag tag) {
		// Without a "BB" entry the current bounding box is kept rather than cleared.
		if (tag.contains("BB")) {
			this.boundingBox = new BoundingBox(tag.getCompound("BB"));
		}
		int orientationData = tag.getInt("O");
		this.orientation = orientationData == -1 ? null : Direction.byData(orientationData);
		this.groundLevelDelta = tag.getInt("GD");
		readAdditionalData(tag);
	}

	protected abstract void readAdditionalData(CompoundTag tag);

	/**
	 * Adds nothing by default; overriding pieces append further pieces to the list.
	 */
	public void addChildren(StructurePiece piece, List list, Random random) {
	}

	/**
	 * Builds the piece's blocks, clipped to the given region. StructureStart.postProcessChildren
	 * drops a piece from its children when this returns false.
	 */
	public abstract boolean addComponentParts(Level level, Random random, BoundingBox boundingBox);

	public BoundingBox getBoundingBox() {
		return boundingBox;
	}

	public int getGroundLevelDelta() {
		return groundLevelDelta;
	}

	/**
	 * Checks if the given list contains a piece that intersects with the given bounding box.
	 *
	 * @return the first intersecting piece, or {@code null} if there is no intersection
	 */
	public static StructurePiece findIntersecting(List list, BoundingBox boundingBox) {
		// Returns the first match in list order; pieces with no bounding box are skipped, and an
		// empty list gives null.
		Iterator iterator = list.iterator();
		while (iterator.hasNext()) {
			StructurePiece piece = (StructurePiece) iterator.next();
			if (piece.getBoundingBox() == null || !piece.getBoundingBox().intersects(boundingBox)) continue;
			return piece;
		}
		return null;
	}

	public BlockPos getCenterPos() {
		return new BlockPos(boundingBox.getCenter());
	}

	protected boolean isNearLiquid(Level level, BoundingBox boundingBox) {
		// Grows this piece's box by one block on every side and clips it to the given box, then
		// returns true as soon as any block on the six faces of that region has a liquid material.
		// Example: piece x 10..20 and given box x 0..15 give x 9..15.
		int minX = Math.max(this.boundingBox.minX - 1, boundingBox.minX);
		int minY = Math.max(this.boundingBox.minY - 1, boundingBox.minY);
		int minZ = Math.max(this.boundingBox.minZ - 1, boundingBox.minZ);
		int maxX = Math.min(this.boundingBox.maxX + 1, boundingBox.maxX);
		int maxY = Math.min(this.boundingBox.maxY + 1, boundingBox.maxY);
		int maxZ = Math.min(this.boundingBox.maxZ + 1, boundingBox.maxZ);
		// Bottom (minY) and top (maxY) faces.
		for (int x = minX; x <= maxX; ++x) {
			for (int z = minZ; z <= maxZ; ++z) {
				if (level.getBlockState(new BlockPos(x, minY, z)).getBlock().getMaterial().isLiquid()) {
					return true;
				}
				if (!level.getBlockState(new BlockPos(x, maxY, z)).getBlock().getMaterial().isLiquid()) continue;
				return true;
			}
		}
		// The minZ and maxZ faces; edges shared with the previous faces are checked again.
		for (int x = minX; x <= maxX; ++x) {
			for (int y = minY; y <= maxY; ++y) {
				if (level.getBlockState(new BlockPos(x, y, minZ)).getBlock().getMaterial().isLiquid()) {
					return true;
				}
				if (!level.getBlockState(new BlockPos(x, y, maxZ)).getBlock().getMaterial().isLiquid()) continue;
				return true;
			}
		}
		// The minX and maxX faces.
		for (int z = minZ; z <= maxZ; ++z) {
			for (int y = minY; y <= maxY; ++y) {
				if (level.getBlockState(new BlockPos(minX, y, z)).getBlock().getMaterial().isLiquid()) {
					return true;
				}
				if (!level.getBlockState(new BlockPos(maxX, y, z)).getBlock().getMaterial().isLiquid()) continue;
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the world X, translating points relative to the piece to world coordinates based on the piece's orientation
	 * and bounding box.
	 */
	protected int getWorldX(int x, int z) {
		if (orientation == null) {
			return x;
		}
		// NORTH and SOUTH lay local x along world x from minX; WEST maps local z backward from
		// maxX and EAST forward from minX. Example: minX 100, maxX 108, WEST and z 2 give 106. Any
		// other Direction value falls through to the raw x below.
		switch (orientation) {
			case NORTH:
				return boundingBox.minX + x;
			case SOUTH:
				return boundingBox.minX + x;
			case WEST:
				return boundingBox.maxX - z;
			case EAST:
				return boundingBox.minX + z;
		}
		return x;
	}

	/**
	 * Gets the world Y, translating points relative to the piece to world coordinates based on the piece's bounding
	 * box.
	 */
	protected int getWorldY(int y) {
		if (orientation == null) {
			return y;
		}
		// Local y 0 is the bottom of the bounding box for any non-null orientation, e.g. minY 64
		// and y 3 give 67.
		return y + boundingBox.minY;
	}

	/**
	 * Gets the world Z, translating points relative to the piece to world coordinates based on the piece's orientation
	 * and bounding box.
	 */
	protected int getWorldZ(int x, int z) {
		if (orientation == null) {
			return z;
		}
		// NORTH counts local z back from maxZ, SOUTH forward from minZ, and WEST and EAST lay
		// local x along world z from minZ. Example: minZ 50, maxZ 60, NORTH and z 3 give 57.
		switch (orientation) {
			case NORTH:
				return boundingBox.maxZ - z;
			case SOUTH:
				return boundingBox.minZ + z;
			case WEST:
				return boundingBox.minZ + x;
			case EAST:
				return boundingBox.minZ + x;
		}
		return z;
	}

	/**
	 * Adjusts the given block metadata according to the piece's orientation.
	 */
	protected int rotateMetadata(Block block, int metadata) {
		// The block tests are tried in order, so the first match decides the mapping. A NORTH or
		// null orientation, and any metadata not listed in the chosen branch, reach the last line
		// and come back unchanged.
		if (block == Blocks.LEVER) {
			if (orientation == Direction.WEST || orientation == Direction.EAST) {
				// For WEST or EAST, metadata 1 becomes 0 and every other value becomes 1.
				if (metadata == 1) {
					return 0;
				}
				return 1;
			}
		} else if (block instanceof StairBlock) {
			if (orientation == Direction.SOUTH) {
				if (metadata == 0) {
					return 2;
				}
				if (metadata == 2) {
					return 0;
				}
			} else {
				if (orientation == Direction.WEST) {
					// Java evaluates this as (metadata + 1) & 3, a one-step cycle in which 3
					// becomes 0; the EAST case below adds 3 instead, so 0 becomes 3.
					return metadata + 1 & 3;
				}
				if (orientation == Direction.EAST) {
					return metadata + 3 & 3;
				}
			}
		} else if (block == Blocks.STONE_SLAB || block == Blocks.WOODEN_SLAB || block == Blocks.PURPUR_SLAB || block == Blocks.RED_SANDSTONE_SLAB || block == Blocks.SANDSTONE_SLAB) {
			// SOUTH swaps 2 and 3; WEST maps 0, 1, 2, 3 to 2, 3, 0, 1; EAST maps them to 2, 3, 1,
			// 0.
			if (orientation == Direction.SOUTH) {
				if (metadata == 2) {
					return 3;
				}
				if (metadata == 3) {
					return 2;
				}
			} else if (orientation == Direction.WEST) {
				if (metadata == 0) {
					return 2;
				}
				if (metadata == 1) {
					return 3;
				}
				if (metadata == 2) {
					return 0;
				}
				if (metadata == 3) {
					return 1;
				}
			} else if (orientation == Direction.EAST) {
				if (metadata == 0) {
					return 2;
				}
				if (metadata == 1) {
					return 3;
				}
				if (metadata == 2) {
					return 1;
				}
				if (metadata == 3) {
					return 0;
				}
			}
		} else if (block == Blocks.PISTON) {
			// Values are compared against Direction horizontal indices rather than fixed numbers;
			// SOUTH swaps the NORTH and SOUTH values, while WEST and EAST remap all four.
			if (orientation == Direction.SOUTH) {
				if (metadata == Direction.NORTH.getHorizontalIndex()) {
					return Direction.SOUTH.getHorizontalIndex();
				}
				if (metadata == Direction.SOUTH.getHorizontalIndex()) {
					return Direction.NORTH.getHorizontalIndex();
				}
			} else if (orientation == Direction.WEST) {
				if (metadata == Direction.NORTH.getHorizontalIndex()) {
					return Direction.WEST.getHorizontalIndex();
				}
				if (metadata == Direction.SOUTH.getHorizontalIndex()) {
					return Direction.EAST.getHorizontalIndex();
				}
				if (metadata == Direction.WEST.getHorizontalIndex()) {
					return Direction.NORTH.getHorizontalIndex();
				}
				if (metadata == Direction.EAST.getHorizontalIndex()) {
					return Direction.SOUTH.getHorizontalIndex();
				}
			} else if (orientation == Direction.EAST) {
				if (metadata == Direction.NORTH.getHorizontalIndex()) {
					return Direction.EAST.getHorizontalIndex();
				}
				if (metadata == Direction.SOUTH.getHorizontalIndex()) {
					return Direction.WEST.getHorizontalIndex();
				}
				if (metadata == Direction.WEST.getHorizontalIndex()) {
					return Direction.NORTH.getHorizontalIndex();
				}
				if (metadata == Direction.EAST.getHorizontalIndex()) {
					return Direction.SOUTH.getHorizontalIndex();
				}
			}
		} else if (block == Blocks.FURNACE) {
			// SOUTH swaps 3 and 4; WEST maps 3, 4, 2, 1 to 1, 2, 3, 4; EAST maps 3, 4, 2, 1 to 2,
			// 1, 3, 4.
			if (orientation == Direction.SOUTH) {
				if (metadata == 3) {
					return 4;
				}
				if (metadata == 4) {
					return 3;
				}
			} else if (orientation == Direction.WEST) {
				if (metadata == 3) {
					return 1;
				}
				if (metadata == 4) {
					return 2;
				}
				if (metadata == 2) {
					return 3;
				}
				if (metadata == 1) {
					return 4;
				}
			} else if (orientation == Direction.EAST) {
				if (metadata == 3) {
					return 2;
				}
				if (metadata == 4) {
					return 1;
				}
				if (metadata == 2) {
					return 3;
				}
				if (metadata == 1) {
					return 4;
				}
			}
		} else if (block == Blocks.COCOA || block instanceof PlantBlock) {
			// Here the metadata is decoded as Direction data and the result is encoded the same
			// way, unlike the horizontal-index branches. Under SOUTH, a NORTH or SOUTH value
			// becomes its opposite, as in the other branches.
			Direction direction = Direction.byData(metadata);
			if (orientation == Direction.SOUTH) {
				if (direction == Direction.SOUTH || direction == Direction.NORTH) {
					return direction.getOpposite().getData();
				}
			} else if (orientation == Direction.WEST) {
				if (direction == Direction.NORTH) {
					return Direction.WEST.getData();
				}
				if (direction == Direction.SOUTH) {
					return Direction.EAST.getData();
				}
				if (direction == Direction.WEST) {
					return Direction.NORTH.getData();
				}
				if (direction == Direction.EAST) {
					return Direction.SOUTH.getData();
				}
			} else if (orientation == Direction.EAST) {
				if (direction == Direction.NORTH) {
					return Direction.EAST.getData();
				}
				if (direction == Direction.SOUTH) {
					return Direction.WEST.getData();
				}
				if (direction == Direction.WEST) {
					return Direction.NORTH.getData();
				}
				if (direction == Direction.EAST) {
					return Direction.SOUTH.getData();
				}
			}
		} else if (block == Blocks.OBSERVER || block == Blocks.DROPPER || block == Blocks.PISTON_HEAD || block == Blocks.DISPENSER) {
			// Same table as the piston branch: SOUTH swaps the NORTH and SOUTH values.
			if (orientation == Direction.SOUTH) {
				if (metadata == Direction.NORTH.getHorizontalIndex() || metadata == Direction.SOUTH.getHorizontalIndex()) {
					return Direction.byHorizontalIndex(metadata).getOpposite().getHorizontalIndex();
				}
			} else if (orientation == Direction.WEST) {
				if (metadata == Direction.NORTH.getHorizontalIndex()) {
					return Direction.WEST.getHorizontalIndex();
				}
				if (metadata == Direction.SOUTH.getHorizontalIndex()) {
					return Direction.EAST.getHorizontalIndex();
				}
				if (metadata == Direction.WEST.getHorizontalIndex()) {
					return Direction.NORTH.getHorizontalIndex();
				}
				if (metadata == Direction.EAST.getHorizontalIndex()) {
					return Direction.SOUTH.getHorizontalIndex();
				}
			} else if (orientation == Direction.EAST) {
				if (metadata == Direction.NORTH.getHorizontalIndex()) {
					return Direction.EAST.getHorizontalIndex();
				}
				if (metadata == Direction.SOUTH.getHorizontalIndex()) {
					return Direction.WEST.getHorizontalIndex();
				}
				if (metadata == Direction.WEST.getHorizontalIndex()) {
					return Direction.NORTH.getHorizontalIndex();
				}
				if (metadata == Direction.EAST.getHorizontalIndex()) {
					return Direction.SOUTH.getHorizontalIndex();
				}
			}
		}
		return metadata;
	}

	protected void placeBlock(Level level, BlockState state, int x, int y, int z, BoundingBox boundingBox) {
		// Translation happens before the clip test, so the region is checked in world space.
		// fillWithAir, placeBlockWithChance and the outline, random, chanced and ellipsoid fills
		// all write through this method, so an override here affects them too.
		BlockPos pos = new BlockPos(getWorldX(x, z), getWorldY(y), getWorldZ(x, z));
		if (!boundingBox.contains(pos)) {
			return;
		}
		level.setBlock(pos, state, 2);
	}

	protected BlockState getBlockStateAt(Level level, int x, int y, int z, BoundingBox boundingBox) {
		int worldX = getWorldX(x, z);
		int worldY = getWorldY(y);
		int worldZ = getWorldZ(x, z);
		if (!boundingBox.contains(new BlockPos(worldX, worldY, worldZ))) {
			// Positions outside the region read as air, which the onlyAir checks in the fill
			// helpers then skip.
			return Blocks.AIR.defaultState();
		}
		return level.getBlockState(new BlockPos(worldX, worldY, worldZ));
	}

	protected void fillWithAir(Level level, BoundingBox boundingBox, int x0, int y0, int z0, int x1, int y1, int z1) {
		// Bounds are inclusive on all three axes; if a lower bound exceeds its upper bound,
		// nothing is placed.
		for (int y = y0; y <= y1; ++y) {
			for (int x = x0; x <= x1; ++x) {
				for (int z = z0; z <= z1; ++z) {
					placeBlock(level, Blocks.AIR.defaultState(), x, y, z, boundingBox);
				}
			}
		}
	}

	protected void fillWithOutline(Level level, BoundingBox boundingBox, int x0, int y0, int z0, int x1, int y1, int z1, BlockState edge, BlockState inner, boolean onlyAir) {
		for (int y = y0; y <= y1; ++y) {
			for (int x = x0; x <= x1; ++x) {
				for (int z = z0; z <= z1; ++z) {
					// When onlyAir is true, positions that read as air are skipped, including any
					// outside the region, so only existing non-air blocks get replaced.
					if (onlyAir && getBlockStateAt(level, x, y, z, boundingBox).getBlock().getMaterial() == Material.AIR) continue;
					// A position on any face of the box takes edge, and only strictly interior
					// positions take inner. With 0..2 on each axis, just (1,1,1) is inner and the
					// other 26 are edge.
					if (y == y0 || y == y1 || x == x0 || x == x1 || z == z0 || z == z1) {
						placeBlock(level, edge, x, y, z, boundingBox);
					} else {
						placeBlock(level, inner, x, y, z, boundingBox);
					}
				}
			}
		}
	}

	protected void fillWithRandomBlocks(Level level, BoundingBox boundingBox, int x0, int y0, int z0, int x1, int y1, int z1, boolean onlyAir, Random random, BlockSelector selector) {
		for (int y = y0; y <= y1; ++y) {
			for (int x = x0; x <= x1; ++x) {
				for (int z = z0; z <= z1; ++z) {
					if (onlyAir && getBlockStateAt(level, x, y, z, boundingBox).getBlock().getMaterial() == Material.AIR) continue;
					// select must run before getBlockState so the selector's state reflects this
					// position and its edge flag; it is called once for each position that passes
					// the onlyAir check.
					selector.select(random, x, y, z, y == y0 || y == y1 || x == x0 || x == x1 || z == z0 || z == z1);
					placeBlock(level, selector.getBlockState(), x, y, z, boundingBox);
				}
			}
		}
	}

	protected void fillWithChancedOutline(Level level, BoundingBox boundingBox, Random random, float chance, int x0, int y0, int z0, int x1, int y1, int z1, BlockState edge, BlockState inner, boolean onlyAir) {
		for (int y = y0; y <= y1; ++y) {
			for (int x = x0; x <= x1; ++x) {
				for (int z = z0; z <= z1; ++z) {
					// nextFloat is drawn for every position before the onlyAir test. A position is
					// kept when the draw is at most chance, so a chance of 1 or more keeps all of
					// them.
					if (random.nextFloat() > chance || onlyAir && getBlockStateAt(level, x, y, z, boundingBox).getBlock().getMaterial() == Material.AIR)
						continue;
					if (y == y0 || y == y1 || x == x0 || x == x1 || z == z0 || z == z1) {
						placeBlock(level, edge, x, y, z, boundingBox);
					} else {
						placeBlock(level, inner, x, y, z, boundingBox);
					}
				}
			}
		}
	}

	protected void placeBlockWithChance(Level level, BoundingBox boundingBox, Random random, float chance, int x, int y, int z, BlockState state) {
		// The comparison is strict: chance 0 never places and chance 1 always does, since
		// nextFloat stays below 1.
		if (random.nextFloat() < chance) {
			placeBlock(level, state, x, y, z, boundingBox);
		}
	}

	protected void fillWithEllipsoid(Level level, BoundingBox boundingBox, int x0, int y0, int z0, int x1, int y1, int z1, BlockState state, boolean onlyAir) {
		float width = x1 - x0 + 1;
		float height = y1 - y0 + 1;
		float depth = z1 - z0 + 1;
		// Horizontal coordinates are normalized around the centre of the box, while ny runs from 0
		// at y0 towards 1 at the top, giving a dome whose widest layer is at y0.
		float centerX = x0 + width / 2.0f;
		float centerZ = z0 + depth / 2.0f;
		for (int y = y0; y <= y1; ++y) {
			float ny = (y - y0) / height;
			for (int x = x0; x <= x1; ++x) {
				float nx = (x - centerX) / (width * 0.5f);
				for (int z = z0; z <= z1; ++z) {
					float nz = (z - centerZ) / (depth * 0.5f);
					if (onlyAir && getBlockStateAt(level, x, y, z, boundingBox).getBlock().getMaterial() == Material.AIR)
						continue;
					float d = nx * nx + ny * ny + nz * nz;
					// The 1.05 limit lets border positions just outside the unit surface pass.
					// Example: x and z both 0..4 put both centres at 2.5; at y0 with x 0 and z 2,
					// nx is -1 and nz is -0.2, so d is 1.04 and the block is placed.
					if (!(d <= 1.05f))
						continue;
					placeBlock(level, state, x, y, z, boundingBox);
				}
			}
		}
	}

	protected void clearColumnUp(Level level, int x, int y, int z, BoundingBox boundingBox) {
		// Only this starting position is tested against the region.
		BlockPos pos = new BlockPos(getWorldX(x, z), getWorldY(y), getWorldZ(x, z));
		if (!boundingBox.contains(pos)) {
			return;
		}
		// Walks upward from the start, setting non-air blocks to air directly rather than through
		// placeBlock, with no further clipping, until it reaches an air block or y 255.
		while (!level.isAirBlock(pos) && pos.getY() < 255) {
			level.setBlock(pos, Blocks.AIR.defaultState(), 2);
			pos = pos.up();
		}
	}

	protected void fillColumnDown(Level level, BlockState state, int x, int y, int z, BoundingBox boundingBox) {
		int worldX = getWorldX(x, z);
		int worldY = getWorldY(y);
		int worldZ = getWorldZ(x, z);
		if (!boundingBox.contains(new BlockPos(worldX, worldY, worldZ))) {
			return;
		}
		// Writes downward directly through the level, not through placeBlock, while the block is
		// air or liquid. It stops at the first other block, such as solid ground, or at worldY 1.
		// Example: from worldY 5 over air, it writes 5, 4, 3 and 2.
		while ((level.isAirBlock(new BlockPos(worldX, worldY, worldZ)) || level.getBlockState(new BlockPos(worldX, worldY, worldZ)).getBlock().getMaterial().isLiquid()) && worldY > 1) {
			level.setBlock(new BlockPos(worldX, worldY, worldZ), state, 2);
			--worldY;
		}
	}

	protected boolean placeChestWithLoot(Level level, BoundingBox boundingBox, Random random, int x, int y, int z, List list, int chance) {
		BlockPos pos = new BlockPos(getWorldX(x, z), getWorldY(y), getWorldZ(x, z));
		// An existing chest makes this return false, so a repeated pass does not refill it; after
		// placement it returns true even if no chest block entity was found.
		if (!boundingBox.contains(pos) || level.getBlockState(pos).getBlock() == Blocks.CHEST) {
			return false;
		}
		level.setBlock(pos, Blocks.CHEST.getStateForPlacement(level, pos, Blocks.CHEST.defaultState()), 2);
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (blockEntity instanceof ChestBlockEntity) {
			LootTables.fillChest(random, list, (ChestBlockEntity) blockEntity, chance);
		}
		return true;
	}

	protected boolean placeDispenserWithLoot(Level level, BoundingBox boundingBox, Random random, int x, int y, int z, int metadata, List list, int chance) {
		BlockPos pos = new BlockPos(getWorldX(x, z), getWorldY(y), getWorldZ(x, z));
		if (!boundingBox.contains(pos) || level.getBlockState(pos).getBlock() == Blocks.DISPENSER) {
			return false;
		}
		// The metadata goes through rotateMetadata's dispenser branch to follow the piece
		// orientation; an existing dispenser makes the method return false, as with chests.
		level.setBlock(pos, Blocks.DISPENSER.getStateFromData(rotateMetadata(Blocks.DISPENSER, metadata)), 2);
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (blockEntity instanceof DispenserBlockEntity) {
			LootTables.fillDispenser(random, list, (DispenserBlockEntity) blockEntity, chance);
		}
		return true;
	}

	protected void placeDoor(Level level, BoundingBox boundingBox, Random random, int x, int y, int z, Direction direction) {
		BlockPos pos = new BlockPos(getWorldX(x, z), getWorldY(y), getWorldZ(x, z));
		if (!boundingBox.contains(pos)) {
			return;
		}
		// The given direction is not rotated by the piece orientation, and the door is placed
		// facing its opposite.
		DoorPlacer.place(level, pos, direction.getOpposite(), Blocks.WOODEN_DOOR);
	}

}
