/*
 * Wraps a gl object, reading id, amount and damage through its a field and position from m, n and
 * o, and sorts the id into block or entity enums.
 */
package unnamed;

public class Miniblock {

	private gl miniblock;

	public Miniblock(gl b)
	{
		this.miniblock = b;
	}
	
	public int getUniqueId()
	{
		return miniblock.g;
	}
	
	public int getId()
	{
		return miniblock.a.c;
	}
	
	public gl getMiniblock()
	{
		return miniblock;
	}
	
	public int getAmount()
	{
		return miniblock.a.a;
	}
	
	public Location getLocation()
	{
		if(miniblock == null) return null;
		return new Location(miniblock.m, miniblock.n, miniblock.o);
	}
	
	public int getDamage()
	{
		if(miniblock == null) return 0;
		return miniblock.a.d;
	}
	
	public void remove()
	{
		if(miniblock == null) return;
		miniblock.l();
	}
	
	/**
	 * Ids 1 through 91 inclusive count as blocks; 0 and anything above 91 do not.
	 */
	public boolean isBlock()
	{
		if(getId() > 0 && getId() <= 91) return true;
		else return false;
	}
	
	public BlockTypeEnum getBlockEnum()
	{
		if(!isBlock()) return null;
		for(BlockTypeEnum b: BlockTypeEnum.values())
			if(b.getId() == getId()) return b;
		return null;
	}
	
	/**
	 * Only ids outside 1..91 are looked up, so a block id yields null here.
	 */
	public EntityTypeEnum getEntityEnum()
	{
		if(isBlock()) return null;
		for(EntityTypeEnum e: EntityTypeEnum.values())
			if(e.getId() == getId()) return e;
		return null;
	}
	
	public void setDamage(int damage)
	{
		if(miniblock != null)
			this.miniblock.a.d = damage;
	}
	
	/**
	 * Clamps to 1..64 before writing: 100 becomes 64, 0 becomes 1.
	 */
	public void setAmount(int count)
	{
		if(count > 64) count = 64;
		else if(count < 1) count = 1;
		if(miniblock != null)
			this.miniblock.a.a = count;
	}
	
	public void setLocation(Location loc)
	{
		this.miniblock.m = loc.getX();
		this.miniblock.n = loc.getY();
		this.miniblock.o = loc.getZ();
	}
	
}
