package unnamed;

/**
 * Furnace.java - Represents a furnace in the world
 */
public class Furnace extends MetaBlock {
	private dv furnace;
	private Item[] carry = null;
	
	public Furnace(dv f) {
		super(f);
		furnace = f;
	}
	
	public Item[] get() {
		final hn hl[] = furnace.get();
		// Unlike Chest, the result length follows the backing array.
		Item[] i = new Item[hl.length];
		
		for(int c = 0; c < hl.length; c++)
			i[c] = new Item(hl[c]);
		
		return i;
	}
	
	public void set(Item[] x) {
		// Wrong-length input is logged and ignored, leaving the furnace unchanged.
		if(x.length != 3) {
			try {
				throw new Exception("Furnace needs exactly 3 items");
			} catch(Exception e) {
				e.printStackTrace();
				return;
			}
		}
		
		hn[] stacks = new hn[3];
		
		for(int s = 0; s < 3; s++) {
			Item item = x[s];
			
			if(item == null)
				stacks[s] = null;
			else if(item.getId() == 0)
				stacks[s] = null;
			else
				stacks[s] = item.getItem();
		}
		
		furnace.set(stacks);
	}
	
	/**
	 * Removes the contents of the furnace
	 */
	public void clear() {
		// The length comes from get, so clearing relies on the backing array having exactly 3
		// slots.
		Item[] to = new Item[this.get().length];
		for(int i = 0; i < to.length; i++)
			to[i] = new Item(new hn(0, 0));
		this.set(to);
	}
	
	/**
	 * Drops and clears the furnace's contents
	 */
	public void dropAllItems(Location loc) {
		final Item[] to = this.get();
		this.clear();
		for(int i = 0; i < to.length; i++)
			if(to[i].getId() != 0)
				World.spawnMiniblock(to[i].getId(), to[i].getAmount(), loc);
	}
	
	public void moveTo(Location l) {
		if(World.getFurnace(this.getLocation()) != null) {
		
		Furnace self = this;
			
		// Contents are kept in carry because destroy empties the furnace before it is placed at
		// the new coordinates.
		self.carry = self.get();
		self.destroy();
			
		self.furnace.b = (int) l.getX();
		self.furnace.c = (int) l.getY();
		self.furnace.d = (int) l.getZ();
			
		self.place();
		self.carry = null;
		}
	}
	
	public void destroy() {
		Furnace existing = World.getFurnace(getLocation());
		
		if(existing != null) {
			existing.clear();
			World.setBlock(this.getLocation(), BlockTypeEnum.AIR);
		}
	}
	
	public void place() {
		World.setBlock(this.getLocation(), BlockTypeEnum.FURNACE);
		
		Furnace placed = World.getFurnace(getLocation());
		if(placed != null && carry != null)
			placed.set(carry);
		else if(placed != null)
			placed.set(this.get());
	}
	
	public boolean isFull() {
		// Slot 2 counts as full only at exactly 64.
		if(this.get()[2].getAmount() == 64)
			return true;
		return false;
	}
	
	public boolean isEmpty() {
		if(this.get()[2].getAmount() == 0)
			return true;
		return false;
	}
	
	public boolean hasFuel() {
		// Fuel sits in slot 1; the smeltable check reads the input, slot 0.
		BlockTypeEnum b = this.get()[1].getBlockEnum();
		EntityTypeEnum e = this.get()[1].getEntityEnum();
		
		if(b != null && b.isFuel())
			return true;
		if(e != null && e.isFuel())
			return true;

		return false;
	}
	
	public boolean hasSmeltableItem() {
		BlockTypeEnum b = this.get()[0].getBlockEnum();
		EntityTypeEnum e = this.get()[0].getEntityEnum();
		
		if(b != null && b.isSmeltable())
			return true;
		if(e != null && e.isSmeltable())
			return true;

		return false;
	}
	
	public boolean isActive() {
		// Active with room in the output, fuel and something to smelt; the output may still be empty.
		if(!isFull() && hasFuel() && hasSmeltableItem())
			return true;
		return false;
	}
}
