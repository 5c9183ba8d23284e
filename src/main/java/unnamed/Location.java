package unnamed;

/**
 * Location.java - A point in the world
 */
public class Location {
	/**
	 * All fields are final; moving a location means building a new one, as addToY does.
	 */
	private final double x, y, z;
	
	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getZ() {
		return z;
	}
	
	/**
	 * Returns a new location moved by the given amount on Y; this one is left as it is.
	 */
	public Location addToY(double amount) {
		return new Location(x, y + amount, z);
	}
}
