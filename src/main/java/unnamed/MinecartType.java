/*
 * Type codes that Minecart.getTypeEnum matches against the minecart's d field.
 */
package unnamed;

public class MinecartType {
	public static final int MINECART = 0;
	public static final int STORAGE_MINECART = 1;
	public static final int POWERED_MINECART = 2;
}
