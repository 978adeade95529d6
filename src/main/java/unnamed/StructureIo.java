/*
 * The registry of ids under which structure starts and pieces are saved as tags. getId gives the
 * id of an object's class, and load turns a saved piece back into an object of its class.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class StructureIo {

	private static final Map<String, Class<?>> CLASSES_BY_ID = new HashMap<>();

	private static final Map<Class<?>, String> IDS_BY_CLASS = new HashMap<>();

	static {
		register(Village.class, "Village");
		register(VillageStart.class, "VillageStart");
		register(VillagePieces.House.class, "VillageHouse");
	}

	private StructureIo() {
	}

	private static void register(Class<?> type, String id) {
		CLASSES_BY_ID.put(id, type);
		IDS_BY_CLASS.put(type, id);
	}

	public static String getId(Object object) {
		return IDS_BY_CLASS.get(object.getClass());
	}

	/**
	 * Creates the piece named by the tag's "id" through its no-argument constructor and loads the
	 * tag into it.
	 *
	 * @throws IllegalArgumentException if the id was never registered
	 */
	public static StructurePiece load(CompoundTag tag, Level level) {
		String id = tag.getString("id");
		Class<?> type = CLASSES_BY_ID.get(id);
		if (type == null) {
			throw new IllegalArgumentException("Unknown structure piece id: " + id);
		}
		StructurePiece piece;
		try {
			piece = (StructurePiece) type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create structure piece " + id, e);
		}
		piece.loadFromNbt(level, tag);
		return piece;
	}

}
