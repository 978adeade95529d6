/*
 * Stand-in for the game engine's chunk, which StructureStart.canGenerateIn takes.
 */
package unnamed;

public class ChunkAccess {
}
