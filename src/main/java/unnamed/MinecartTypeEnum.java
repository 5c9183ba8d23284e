/*
 * Names the three minecart kinds, each carrying its numeric type id, 0 to 2.
 */
package unnamed;

public enum MinecartTypeEnum {
	MINECART(0), STORAGE_MINECART(1), POWERED_MINECART(2);
	
	private final int id;
	
	private MinecartTypeEnum(int id) {
		this.id = id;
	}
	
	public int getId() {
		return id;
	}
}
