/*
 * Stand-in for the game engine's list tag, holding compound tags in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Ordered compound tags; equality and hashing follow the backing list.
 */
public class ListTag {

	private final List<CompoundTag> items = new ArrayList<>();

	public void add(CompoundTag tag) {
		items.add(tag);
	}

	public CompoundTag get(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ListTag && ((ListTag) other).items.equals(items);
	}

	@Override
	public int hashCode() {
		return items.hashCode();
	}

	@Override
	public String toString() {
		return items.toString();
	}

}
