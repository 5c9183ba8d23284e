package unnamed;

/**
 * Vehicle.java - Super class for Minecarts and Boats
 */
public class Vehicle extends Entity {
	/**
	 * Adds nothing to Entity; a Boat reports both isBoat and isVehicle.
	 */
	public Vehicle(ea e) {
		super(e);
	}
}
