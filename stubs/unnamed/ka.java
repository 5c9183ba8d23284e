/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

/** A living entity: health aR, fire ticks Z. */
public class ka extends ea {
	public int aR = 20, Z;
	final String kind;
	private final int loot;

	public ka(ex world, String kind, int loot) {
		super(world);
		this.kind = kind;
		this.loot = loot;
	}

	public void a(int health) {
		aR = Math.min(20, aR + health);
	}

	public void c(int damage) {
		aR -= damage;
	}

	@Override
	public boolean a(ea source, int amount) {
		aR -= amount;
		return true;
	}

	/** Drops this entity's loot where it stands. */
	public void f(ea killer) {
		if(loot > 0)
			world.a(new gl(world, p, q, r, new hn(loot, 1)));
	}

	/** True when no block stands on the line between the two entities' eyes. */
	public boolean i(ea other) {
		double dx = other.p - p, dy = other.q - q, dz = other.r - r;
		int steps = (int) (Math.sqrt(dx * dx + dy * dy + dz * dz) * 4) + 1;
		for(int i = 1; i < steps; i++) {
			double f = (double) i / steps;
			if(world.a(hh.b(p + dx * f), hh.b(q + 1.62 + dy * f), hh.b(r + dz * f)) != 0)
				return false;
		}
		return true;
	}

	public boolean x() {
		return aR > 0 && !dead;
	}

	/** True when the block at the eyes is of the given material. */
	public boolean a(jy material) {
		return material.has(blockAt(1.62));
	}

	@Override
	void tick() {
		super.tick();
		if(Z > 0)
			Z--;
	}
}
