package unnamed;

/**
 * Sign.java - Represents a sign post or wall sign in the world
 */
public class Sign extends MetaBlock {
	/**
	 * World.getMetaBlock yields a Sign for block 63; World.getSign finds one at 68.
	 */
	public Sign(jn sign, boolean wallSign) {
		super(sign);
	}
}
