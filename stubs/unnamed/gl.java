/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A dropped item: stack a, pickup delay c in ticks, position m n o. */
public class gl extends ea {
	public hn a;
	public int c = 10;
	public double m, n, o;

	public gl(ex world, double x, double y, double z, hn stack) {
		super(world);
		b(x, y, z);
		m = x;
		n = y;
		o = z;
		a = stack;
	}

	@Override
	void tick() {
		if(c > 0)
			c--;
	}
}
