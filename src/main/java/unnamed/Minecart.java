package unnamed;

public class Minecart extends Vehicle {
	private jo minecart;
	
	public Minecart(jo mc) {
		super(mc);
		minecart = mc;
	}
	
	/**
	 * Returns the minecart type (Use MinecartType class for type id's)
	 * 
	 * @return Minecart type ID
	 */
	public int getType() {
		// Raw type id, matching the constants in MinecartType.
		return minecart.d;
	}
	
	/**
	 * Returns the type of the minecart from an enum
	 * 
	 * @return Enum for type of minecart
	 */
	public MinecartTypeEnum getTypeEnum() {
		switch(minecart.d) {
			case MinecartType.MINECART: return MinecartTypeEnum.MINECART;
			case MinecartType.STORAGE_MINECART: return MinecartTypeEnum.STORAGE_MINECART;
			case MinecartType.POWERED_MINECART: return MinecartTypeEnum.POWERED_MINECART;
			// An unrecognised type id returns null.
			default: return null;
		}
	}
	
	public jo getMinecart() {
		return minecart;
	}
}
