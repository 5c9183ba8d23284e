/*
 * Wraps a furnace tile as a view of three Item slots: slot 0 holds the input, slot 1 the fuel and
 * slot 2 the output, as the smelt, fuel and full checks read them. get mirrors however many stacks
 * the tile returns, while set accepts exactly three items. moveTo follows the same carry, destroy,
 * move and place sequence as Chest. isActive combines the output, fuel and input checks.
 */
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
		final hn[] stacks = furnace.get();
		Item[] items = new Item[stacks.length];
		
		for(int slot = 0; slot < stacks.length; slot++)
			items[slot] = new Item(stacks[slot]);
		
		return items;
	}
	
	public void set(Item[] items) {
		// Any other length is logged with a stack trace, and the furnace is left unchanged.
		if(items.length != 3) {
			new Exception("Furnace needs exactly 3 items").printStackTrace();
			return;
		}
		
		hn[] stacks = new hn[3];
		
		for(int slot = 0; slot < 3; slot++) {
			Item item = items[slot];
			
			// Null items and id-0 items both become null stacks, the same rule as Chest.set.
			if(item == null)
				stacks[slot] = null;
			else if(item.getId() == 0)
				stacks[slot] = null;
			else
				stacks[slot] = item.getItem();
		}
		
		furnace.set(stacks);
	}
	
	/**
	 * Removes the contents of the furnace
	 */
	public void clear() {
		Item[] empty = new Item[this.get().length];
		for(int i = 0; i < empty.length; i++)
			empty[i] = new Item(new hn(0, 0));
		this.set(empty);
	}
	
	/**
	 * Drops and clears the furnace's contents
	 */
	public void dropAllItems(Location loc) {
		final Item[] contents = this.get();
		this.clear();
		for(int i = 0; i < contents.length; i++)
			if(contents[i].getId() != 0)
				World.spawnMiniblock(contents[i].getId(), contents[i].getAmount(), loc);
	}
	
	public void moveTo(Location l) {
		if(World.getFurnace(this.getLocation()) != null) {
		
		// carry holds the contents across destroy, which clears the old furnace, so place can
		// restore them.
		carry = get();
		destroy();
			
		furnace.b = (int) l.getX();
		furnace.c = (int) l.getY();
		furnace.d = (int) l.getZ();
			
		place();
		carry = null;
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
		// The furnace counts as full only at exactly 64 output items; 63, for example, is not
		// full.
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
		
		// A fuel found in either the block enum or the item enum counts, and Item returns at most
		// one of them non-null.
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
