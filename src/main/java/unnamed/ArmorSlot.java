/*
 * Names the four armor slots, each carrying its numeric slot id, 100 to 103.
 */
package unnamed;

public enum ArmorSlot {
	BOOTS(100), LEGGINGS(101), CHESTPLATE(102), HELMET(103);
	
	private final int id;
	
	private ArmorSlot(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
}
