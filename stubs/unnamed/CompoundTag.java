/*
 * Stand-in for the game engine's compound tag: named values in insertion order. Absent numbers
 * read as 0, absent flags as false, absent strings as "" and absent compounds and lists as empty.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {

	private final Map<String, Object> values = new LinkedHashMap<>();

	public void put(String key, int value) {
		values.put(key, value);
	}

	public void put(String key, boolean value) {
		values.put(key, value);
	}

	public void put(String key, String value) {
		values.put(key, value);
	}

	public void put(String key, CompoundTag value) {
		values.put(key, value);
	}

	public void put(String key, ListTag value) {
		values.put(key, value);
	}

	public boolean contains(String key) {
		return values.containsKey(key);
	}

	public int getInt(String key) {
		Object value = values.get(key);
		return value instanceof Integer ? (Integer) value : 0;
	}

	public boolean getBoolean(String key) {
		return Boolean.TRUE.equals(values.get(key));
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : "";
	}

	public CompoundTag getCompound(String key) {
		Object value = values.get(key);
		return value instanceof CompoundTag ? (CompoundTag) value : new CompoundTag();
	}

	/**
	 * The list under key; type 10 names a list of compounds, the only kind this stand-in holds.
	 */
	public ListTag getList(String key, int type) {
		Object value = values.get(key);
		return value instanceof ListTag ? (ListTag) value : new ListTag();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof CompoundTag && ((CompoundTag) other).values.equals(values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.toString();
	}

}
