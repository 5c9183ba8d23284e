/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** An entity: unique id g, position p q r, yaw v, pitch w, on ground A, ride k. */
public class ea {
	private static int nextId = 1;

	public final int g = nextId++;
	public final ex world;
	public double p, q, r;
	public float v, w;
	public boolean A, dead;
	public ea k;

	public ea(ex world) {
		this.world = world;
	}

	public void b(double x, double y, double z) {
		p = x;
		q = y;
		r = z;
	}

	public void b(double x, double y, double z, float yaw, float pitch) {
		b(x, y, z);
		v = yaw;
		w = pitch;
	}

	public void c(double x, double y, double z, float yaw, float pitch) {
		b(x, y, z, yaw, pitch);
	}

	/** Mounts the given entity; null gets off. */
	public void e(ea ride) {
		k = ride;
	}

	public void l() {
		dead = true;
	}

	public boolean r() {
		return jy.f.has(blockAt(0)) || jy.f.has(blockAt(1.62));
	}

	public boolean t() {
		return jy.lava.has(blockAt(0)) || jy.lava.has(blockAt(1.62));
	}

	/** Damage from a source; only living entities take it. */
	public boolean a(ea source, int amount) {
		return false;
	}

	int blockAt(double height) {
		return world.a(hh.b(p), hh.b(q + height), hh.b(r));
	}

	void tick() {
		int below = blockAt(-1);
		A = below != 0 && !jy.f.has(below) && !jy.lava.has(below);
	}
}
