package unnamed;

/**
 * The four slots of the 2x2 crafting grid.
 */
public enum CraftingSlot {
	/**
	 * Ids are indexes 0 to 3 into the crafting table array.
	 */
	TOP_LEFT(0), TOP_RIGHT(1), BOTTOM_LEFT(2), BOTTOM_RIGHT(3);
	
	private final int id;
	
	private CraftingSlot(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
}
