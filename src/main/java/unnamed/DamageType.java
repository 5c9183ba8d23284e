package unnamed;

/**
 * DamageType.java - Enum class for types of damage
 */
public enum DamageType {
	/**
	 * Sources of damage an entity can take.
	 */
	CREEPER_EXPLOSION, ENTITY, EXPLOSION, FALL, FIRE, FIRE_TICK, LAVA, WATER, CACTUS;
}
