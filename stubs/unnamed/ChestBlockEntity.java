/*
 * Stand-in for the game engine's chest block entity.
 */
package unnamed;

public class ChestBlockEntity extends BlockEntity {
}
