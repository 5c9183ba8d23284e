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
		final hn hl[] = chest.get();
		// The result always has 27 slots; slots past the backing array are filled with empty
		// items.
		Item[] i = new Item[27];
		
		for(int c = 0; c < 27; c++)
			if(c < hl.length)
				i[c] = new Item(hl[c]);
			else
				i[c] = new Item(null);
		return i;
	}
	
	public void set(Item[] x) {
		hn[] stacks = new hn[27];
		
		for(int s = 0; s < 27; s++) {
			// Empty slots and id 0 are both stored as null, so zero-id items never reach the
			// chest.
			if(x[s] == null)
				stacks[s] = null;
			else if(x[s].getId() == 0)
				stacks[s] = null;
			else
				stacks[s] = x[s].getItem();
		}
		
		chest.set(stacks);
	}
	
	/**
	 * Removes the contents of the chest
	 */
	public void clear() {
		// Id 0 items become null in set, so this empties every slot.
		Item[] to = new Item[this.get().length];
		
		for(int i = 0; i < to.length; i++)
			to[i] = new Item(new hn(0, 0));
		
		this.set(to);
	}
	
	/**
	 * Drops and clears the chests contents
	 */
	public void dropAllItems(Location loc) {
		// Contents are copied before clearing so the drop uses the old items.
		final Item[] to = this.get();
		
		this.clear();
		
		for(int i = 0; i < to.length; i++)
			if(to[i].getId() != 0)
				World.spawnMiniblock(to[i].getId(), to[i].getAmount(), loc);
	}
	
	public void moveTo(Location l) {
		if(World.getChest(this.getLocation()) != null) {
			Chest self = this;
			
			// Contents are held in carry across destroy, since destroy empties the chest before
			// the coordinates move.
			self.carry = self.get();
			self.destroy();
			
			self.chest.b = (int) l.getX();
			self.chest.c = (int) l.getY();
			self.chest.d = (int) l.getZ();
			
			self.place();
			self.carry = null;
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
				
				// Checks the four side neighbours, not the diagonals, for id 54.
				if(World.getBlockId(new Location(chest.b + x, chest.c, chest.d + z)) == 54)
					return true;
			}
		}

		return false;
	}
	
	public boolean isFull() {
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
