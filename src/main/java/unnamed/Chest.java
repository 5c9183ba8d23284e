/*
 * Wraps a chest tile as a fixed view of 27 Item slots. get pads the stored stacks to 27, and set
 * turns null or id-0 slots back into null stacks. moveTo copies the contents into carry, destroys
 * the old chest, changes the tile's coordinates and places it again. place then restores carry
 * instead of the contents that destroy has cleared.
 */
package unnamed;

/**
 * Chest.java - Represents a chest in the world
 */
public class Chest extends MetaBlock {
	private ic chest;
	private Item[] carry = null;
	
	public Chest(ic ct) {
		super(ct);
		chest = ct;
	}
	
	public Item[] get() {
		final hn[] stacks = chest.get();
		// Slots past the end of the stored array come back as empty items with id 0.
		Item[] items = new Item[27];
		
		for(int slot = 0; slot < 27; slot++)
			if(slot < stacks.length)
				items[slot] = new Item(stacks[slot]);
			else
				items[slot] = new Item(null);
		return items;
	}
	
	public void set(Item[] items) {
		hn[] stacks = new hn[27];
		
		for(int slot = 0; slot < 27; slot++) {
			// Exactly 27 entries are read, so a shorter array throws
			// ArrayIndexOutOfBoundsException.
			if(items[slot] == null)
				stacks[slot] = null;
			else if(items[slot].getId() == 0)
				stacks[slot] = null;
			else
				stacks[slot] = items[slot].getItem();
		}
		
		chest.set(stacks);
	}
	
	/**
	 * Removes the contents of the chest
	 */
	public void clear() {
		Item[] empty = new Item[this.get().length];
		
		for(int i = 0; i < empty.length; i++)
			empty[i] = new Item(new hn(0, 0));
		
		this.set(empty);
	}
	
	/**
	 * Drops and clears the chests contents
	 */
	public void dropAllItems(Location loc) {
		// The contents are taken before clear empties the chest; each non-empty slot is then
		// spawned at loc.
		final Item[] contents = this.get();
		
		this.clear();
		
		for(int i = 0; i < contents.length; i++)
			if(contents[i].getId() != 0)
				World.spawnMiniblock(contents[i].getId(), contents[i].getAmount(), loc);
	}
	
	public void moveTo(Location l) {
		if(World.getChest(this.getLocation()) != null) {
			carry = get();
			destroy();
			
			// MetaBlock.getLocation reads these fields, so place targets the new spot after this.
			chest.b = (int) l.getX();
			chest.c = (int) l.getY();
			chest.d = (int) l.getZ();
			
			place();
			carry = null;
		}
	}
	
	public void destroy() {
		Chest existing = World.getChest(getLocation());
		if(existing != null) {
			existing.clear();
			World.setBlock(this.getLocation(), BlockTypeEnum.AIR);
		}
	}
	
	public void place() {
		World.setBlock(this.getLocation(), BlockTypeEnum.CHEST);
		
		Chest placed = World.getChest(getLocation());
		if(placed != null && carry != null)
			placed.set(carry);
		else if(placed != null)
			placed.set(this.get());
	}
	
	public boolean isDoubleChest() {
		for(int x = -1; x <= 1; x++) {
			for(int z = -1; z <= 1; z++) {
				if((x == 0) == (z == 0))
					continue;
				
				// Checks the four side neighbours, not the diagonals, for a chest.
				if(World.getBlockId(new Location(chest.b + x, chest.c, chest.d + z)) == BlockTypeEnum.CHEST.getId())
					return true;
			}
		}

		return false;
	}
	
	public boolean isFull() {
		// The chest is full only when every one of the 27 slots has a non-zero id.
		for(final Item i : this.get())
			if(i.getId() == 0)
				return false;
		
		return true;
	}
	
	public boolean isEmpty() {
		for(final Item i : this.get())
			if(i.getId() > 0)
				return false;
		
		return true;
	}
}
