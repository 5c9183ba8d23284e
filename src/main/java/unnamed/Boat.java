/*
 * Vehicle wrapper that also keeps its fm object typed for getBoat.
 */
package unnamed;

public class Boat extends Vehicle {
	private fm boat;
	
	public Boat(fm b) {
		super(b);
		boat = b;
	}
	
	public fm getBoat() {
		return boat;
	}
}
