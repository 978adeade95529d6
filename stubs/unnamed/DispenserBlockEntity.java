/*
 * Stand-in for the game engine's dispenser block entity.
 */
package unnamed;

public class DispenserBlockEntity extends BlockEntity {
}
