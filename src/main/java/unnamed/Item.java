/*
 * Wraps an hn stack with accessors for id, amount and damage. It also sorts its id into block or
 * non-block to choose which enum lookup applies.
 */
package unnamed;

/**
 * Item.java - Wraps an hn (ItemStack) object to make it easier to read
 */
public class Item {
	private hn item;
	
	public Item(hn stack) {
		// A null stack becomes an empty one with id 0, so the getters never meet null.
		if(stack == null)
			stack = new hn(0, 0);
		
		item = stack;
	}
	
	public int getId() {
		return item.c;
	}
	
	public void setId(int id) {
		item.c = id;
	}
	
	public int getAmount() {
		return item.a;
	}
	
	public void setAmount(int amount) {
		item.a = amount;
	}
	
	public int getDamage() {
		return item.d;
	}
	
	public void setDamage(int damage) {	
		item.d = damage;
	}
	
	public hn getItem() {
		return item;
	}
	
	public boolean isBlock() {
		// Ids 1 to 91 count as blocks; 0 does not.
		if(getId() > 0 && getId() <= 91)
			return true;
		return false;
	}
	
	public BlockTypeEnum getBlockEnum() {
		if(!isBlock())
			return null;
		
		for(BlockTypeEnum b : BlockTypeEnum.values())
			if(b.getId() == getId())
				return b;

		return null;
	}
	
	public EntityTypeEnum getEntityEnum() {
		if(isBlock())
			return null;
		
		for(EntityTypeEnum e : EntityTypeEnum.values())
			if(e.getId() == getId())
				return e;

		return null;
	}
}
