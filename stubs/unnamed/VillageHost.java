/*
 * Stand-in for the game engine's part: it makes a world, lays ground, generates a village for a
 * chunk, builds it one chunk region at a time, then saves it, loads it back and builds it again,
 * printing what it did. Run it with: <chunkX> <chunkZ> <seed> [desert]
 */
package unnamed;

import java.util.Map;
import java.util.TreeMap;

public class VillageHost {

	public static void main(String[] args) {
		int chunkX;
		int chunkZ;
		long seed;
		try {
			if (args.length < 3 || args.length > 4 || args.length == 4 && !args[3].equals("desert")) {
				throw new IllegalArgumentException();
			}
			chunkX = Integer.parseInt(args[0]);
			chunkZ = Integer.parseInt(args[1]);
			seed = Long.parseLong(args[2]);
		} catch (IllegalArgumentException e) {
			System.err.println("usage: VillageHost <chunkX> <chunkZ> <seed> [desert]");
			System.exit(1);
			return;
		}
		Map<String, Integer> placed = new TreeMap<>();
		Level level = new Level(seed) {
			@Override
			public void setBlock(BlockPos pos, BlockState state, int flags) {
				super.setBlock(pos, state, flags);
				placed.merge(state.getBlock().getName(), 1, Integer::sum);
			}
		};
		Village village = new Village(level.random, chunkX, chunkZ, args.length == 4);
		layGround(level, village.getBoundingBox());
		placed.clear();
		for (Object child : village.getChildren()) {
			StructurePiece piece = (StructurePiece) child;
			BoundingBox box = piece.getBoundingBox();
			System.out.printf("piece %s box %d,%d,%d to %d,%d,%d facing %s%n", StructureIo.getId(piece), box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ, piece.orientation);
		}
		build(level, village);
		System.out.println("blocks placed: " + placed);
		System.out.println("villagers: " + level.entities.size());
		System.out.println("pieces kept: " + village.getChildren().size());

		CompoundTag tag = village.saveToNbt(chunkX, chunkZ);
		System.out.println("saved: " + tag);
		Village loaded = new Village();
		loaded.loadFromNbt(level, tag);
		System.out.println("loaded village saves to an equal tag: " + tag.equals(loaded.saveToNbt(chunkX, chunkZ)));
		build(level, loaded);
		System.out.println("villagers after building the loaded village: " + level.entities.size());
	}

	/**
	 * Stone, two layers of dirt and grass on top, the top between y 63 and 65, under the box grown
	 * by 8 blocks.
	 */
	private static void layGround(Level level, BoundingBox box) {
		for (int x = box.minX - 8; x <= box.maxX + 8; ++x) {
			for (int z = box.minZ - 8; z <= box.maxZ + 8; ++z) {
				int top = 63 + level.random.nextInt(3);
				for (int y = 1; y <= top; ++y) {
					Block block = y == top ? Blocks.GRASS : y >= top - 2 ? Blocks.DIRT : Blocks.STONE;
					level.setBlock(new BlockPos(x, y, z), block.defaultState(), 2);
				}
			}
		}
	}

	/**
	 * Builds the village over every 16x16 chunk region that its box touches.
	 */
	private static void build(Level level, Village village) {
		BoundingBox box = village.getBoundingBox();
		for (int x = box.minX >> 4; x <= box.maxX >> 4; ++x) {
			for (int z = box.minZ >> 4; z <= box.maxZ >> 4; ++z) {
				village.postProcessChildren(level, level.random, new BoundingBox(x << 4, 1, z << 4, (x << 4) + 15, 255, (z << 4) + 15));
			}
		}
	}

}
