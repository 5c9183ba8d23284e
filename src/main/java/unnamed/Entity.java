package unnamed;

import java.util.Iterator;

/**
 * Entity.java - Super class for Players, Mobs and Vehicles
 */
public class Entity {
	private ea ent;
	
	public Entity(ea e) {
		ent = e;
	}
	
	/**
	 * Gets the backing entity object
	 * 
	 * @return The entity object
	 */
	public ea getEntity() {
		return ent;
	}
	
	/**
	 * Gets the entity's current location; if it
	 * is riding a vehicle, the vehicle's location
	 * is returned instead
	 * 
	 * @return The entity's current location
	 */
	public Location getLocation() {
		// A rider reports its ride's position, recursively down a stack of rides.
		Entity e = getRide();
		if(e != null)
			return e.getLocation();
		else
			return new Location(ent.p, ent.q, ent.r);
	}
	
	/**
	 * Sets the entity's current location; note that this will remove
	 * the entity off of any vehicle it may be riding
	 * 
	 * @param loc The new location for the entity
	 */
	public void setLocation(final Location loc) {
		if(getRide() != null)
			this.getOffRide();
		
		ent.b(loc.getX(), loc.getY(), loc.getZ());
	}
	
	/**
	 * Sets the entity's current location and its rotation and
	 * pitch values; note that this will remove the entity off
	 * of any vehicle it may be riding
	 * 
	 * @param loc
	 * @param rot
	 * @param pit
	 */
	public void setLocation(final Location loc, final float rot, final float pit) {
		if(getRide() != null)
			this.getOffRide();
		
		ent.b(loc.getX(), loc.getY(), loc.getZ(), rot, pit);
	}
	
	/**
	 * Removes the entity
	 */
	public void remove() {
		ent.l();
	}
	
	/**
	 * Returns the rotation of the entity
	 * from 0 to 360 in degrees
	 * 
	 * @return The rotation in degrees
	 */
	public float getRotation() {
		// Normalises the stored rotation into the range [0, 360), for example -90 becomes 270 and
		// 725 becomes 5.
		float rotation = ent.v;
		
		while(rotation >= 360)
			rotation -= 360;
		
		while(rotation < 0)
			rotation += 360;
		
		return rotation;
	}
	
	/**
	 * Returns the entity's pitch
	 * 
	 * @return The entity's pitch in degrees
	 */
	public float getPitch() {
		return ent.w;
	}
	
	/**
	 * Sets the rotation and pitch of the entity's head
	 * 
	 * @param rot The new rotation
	 * @param pit The new pitch
	 */
	public void setLookAt(float rot, float pit) {
		ent.b(ent.p, ent.q, ent.r, rot, pit);
	}
	
	/**
	 * Sets the rotation of the entity's head, resetting the pitch to 0
	 */
	public void setRotation(final float rot) {
		// Pitch is reset to 0, not kept.
		setLookAt(rot, 0.0F);
	}
	
	/**
	 * Sets the pitch of the entity's head, resetting the rotation to 0
	 */
	public void setPitch(final float pit) {
		// Rotation is reset to 0, not kept.
		setLookAt(0.0F, pit);
	}
	
	/**
	 * Forces the entity to ride another; note that this is
	 * not limited to entities normally capable of riding, like
	 * vehicles
	 * 
	 * @param entity The entity to ride on
	 */
	public void rideOn(final Entity entity) {
		ent.e(entity.getEntity());
	}
	
	/**
	 * Rides on a player, same as <code>rideOn(Entity entity)</code>
	 * 
	 * @param player The player to ride on
	 */
	public void rideOn(final Player player) {
		ent.e(player.getPlayerObject());
	}
	
	/**
	 * Determines if this entity is on the
	 * ground, is in the air or is falling
	 * 
	 * @return Whether or not the entity
	 * is on the ground
	 */
	public boolean onGround() {
		return ent.A;
	}
	
	/**
	 * Determines whether this entity is in
	 * water
	 * 
	 * @return Whether or not this entity is 
	 * in water
	 */
	public boolean inWater() {
		return ent.r();
	}
	
	/**
	 * Determines whether this entity is in
	 * lava
	 * 
	 * @return Whether or not this entity is
	 * in lava
	 */
	public boolean inLava() {
		return ent.t();
	}
	
	/**
	 * The unique id of this entity
	 * 
	 * @return The unique id of this entity
	 */
	public int getUniqueId() {
		return ent.g;
	}
	
	/**
	 * Determines which entity this entity is riding
	 * 
	 * @return The entity that this entity is riding.
	 * Could return one of the vehicle classes, or null
	 * if it's not riding anything
	 */
	public Entity getRide() {
		// The ride is matched by unique id against the server's wrapper lists; if no wrapper is
		// found, null is returned even though a ride exists.
		if(ent.k == null)
			return null;
		
		if(ent.k instanceof jo) {
			Iterator<Minecart> iterator = Server.minecarts.iterator();
			while(iterator.hasNext()) {
				Minecart m = iterator.next();
				if(m.getMinecart().g == ent.k.g)
					return m;
			}
			return null;
		}
		if(ent.k instanceof fm) {
			Iterator<Boat> iterator = Server.boats.iterator();
			while(iterator.hasNext()) {
				Boat b = iterator.next();
				if(b.getBoat().g == ent.k.g)
					return b;
			}
			return null;
		}
		if(ent.k instanceof et)
			return new Entity(ent.k).getPlayer();
		if(ent.k instanceof ka) {
			Iterator<Mob> iterator = Server.mobs.iterator();
			while(iterator.hasNext()) {
				Mob m = iterator.next();
				if(m.getMob().g == ent.k.g)
					return m;
			}
			return null;
		}
		
		return null;
	}
	
	/**
	 * Applies indirect damage to the entity
	 * Note that this will show up as being killed
	 * by 'null' entity
	 */
	public void damage(int dam) {
		// The null source is why the death appears as caused by a null entity.
		ent.a(null, dam);
	}
	
	/**
	 * Tries to get the player from the entity
	 * 
	 * @return The player if the entity is a player,
	 * otherwise null
	 */
	public Player getPlayer() {
		// A player is matched by its object, as a name lookup also matches part of another name.
		if(ent instanceof et)
			for(Player player : Server.players)
				if(player.getPlayerObject() == ent)
					return player;
		return null;
	}
	
	/**
	 * Determines whether this entity is a player
	 * 
	 * @return Whether or not this entity is a player
	 */
	public boolean isPlayer() {
		return (ent instanceof et);
	}
	
	/**
	 * Determines whether this entity is a mob
	 * 
	 * @return Whether or not this entity is a mob
	 */
	public boolean isMob() {
		return (ent instanceof ka);
	}
	
	/**
	 * Determines whether this entity is a vehicle
	 * 
	 * @return Whether or not this entity is a vehicle
	 */
	public boolean isVehicle() {
		return (ent instanceof jo || ent instanceof fm);
	}
	
	/**
	 * Determines whether this entity is a minecart
	 * 
	 * @return Whether or not this entity is a minecart
	 */
	public boolean isMinecart() {
		return (ent instanceof jo);
	}
	
	/**
	 * Determines whether this entity is a boat
	 * 
	 * @return Whether or not this entity is a boat
	 */
	public boolean isBoat() {
		return (ent instanceof fm);
	}
	
	/**
	 * Removes this entity from the vehicle it is riding
	 */
	public void getOffRide() {
		// Only detaches when getRide finds a wrapper, so a ride with no wrapper is left in place.
		if(getRide() != null)
			ent.e((ea) null);
	}
}
