package unnamed;

/**
 * HealthBased.java - Subclass for a health based entity
 */
public class HealthBased extends Entity {
	/**
	 * Keeps the entity typed so the health fields can be reached without casting.
	 */
	private ka ent;
	
	public HealthBased(ka e) {
		super(e);
		ent = e;
	}
	
	@Override
	public ka getEntity() {
		return ent;
	}
	
	/**
	 * Drops the entity's loot
	 */
	public void dropLoot() {
		ent.f(null);
	}
	
	/**
	 * Determines whether this mob can see
	 * another entity
	 * 
	 * @param e The entity to check for
	 * @return Whether or not this mob can
	 * see a particular entity
	 */
	public boolean canSee(Entity e) {
		if(e != null)
			return ent.i(e.getEntity());
		return false;
	}
	
	/**
	 * Gets the current health of the entity
	 * 
	 * @return The current health
	 */
	public int getHealth() {
		return ent.aR;
	}
	
	/**
	 * Changes the health of the entity
	 * 
	 * @param health New health of the entity
	 */
	public void setHealth(int health) {
		// Health is clamped to the range -1..20; for example, 25 becomes 20.
		if(health > 20)
			health = 20;
		if(health < -1)
			health = -1;
		
		ent.aR = health;
	}
	
	/**
	 * Causes some damage to the entity
	 * 
	 * @param dam
	 */
	public void hurt(int dam) {
		ent.c(dam);
	}
	
	/**
	 * Heals the entity
	 * 
	 * @param amount Amount to heal by
	 */
	public void heal(int amount) {
		ent.a(amount);
	}
	
	/**
	 * Kills the entity
	 */
	public void kill() {
		// Kill only zeroes health, so it drops no loot and applies no damage.
		this.setHealth(0);
	}
	
	/**
	 * Determines whether the entity is alive
	 * 
	 * @return Whether or not the entity is alive
	 */
	public boolean isAlive() {
		if(ent.aR > 0)
			return true;
		return false;
	}
	
	/**
	 * Ignites the entity
	 * 
	 * @param sec The amount of seconds to burn for
	 */
	public void ignite(int sec) {
		// Burn time is stored in ticks at 20 per second, so 5 seconds becomes 100.
		ent.Z = sec * 20;
	}
	
	/**
	 * Determines whether this entity is on fire
	 * 
	 * @return Whether or not the entity is on fire
	 */
	public boolean onFire() {
		if(ent.Z > 0)
			return true;
		return false;
	}
	
	/**
	 * Quenches any fire on this mob
	 */
	public void extinguish() {
		ent.Z = 0;
	}
	
	/**
	 * Whether or not the entity is underwater
	 * 
	 * @return Underwater status
	 */
	public boolean isUnderwater() {
		if(ent.x() && ent.a(jy.f))
			return true;
		return false;
	}
}
