/*
 * Stand-in for the game engine's block state: a block, its metadata and its property values.
 * States are immutable; with returns a new one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Equality compares the block by reference and compares metadata and properties by value, so two
 * identical states built separately are equal.
 */
public class BlockState {

	private final Block block;

	private final int metadata;

	private final Map<Object, Object> properties;

	BlockState(Block block, int metadata, Map<Object, Object> properties) {
		this.block = block;
		this.metadata = metadata;
		this.properties = properties;
	}

	public Block getBlock() {
		return block;
	}

	public Object get(Object property) {
		return properties.get(property);
	}

	public BlockState with(Object property, Object value) {
		Map<Object, Object> changed = new HashMap<>(properties);
		changed.put(property, value);
		return new BlockState(block, metadata, changed);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof BlockState)) {
			return false;
		}
		BlockState state = (BlockState) other;
		return state.block == block && state.metadata == metadata && state.properties.equals(properties);
	}

	@Override
	public int hashCode() {
		return Objects.hash(block, metadata, properties);
	}

	@Override
	public String toString() {
		return block.getName() + ":" + metadata + properties;
	}

}
