package unnamed;

/**
 * ColorEnum.java - The chat colours; each reads as its colour code
 */
public enum ColorEnum {
	BLACK('0'), DARK_BLUE('1'), DARK_GREEN('2'), DARK_AQUA('3'), DARK_RED('4'), PURPLE('5'), GOLD('6'), GRAY('7'),
	DARK_GRAY('8'), BLUE('9'), GREEN('a'), AQUA('b'), RED('c'), PINK('d'), YELLOW('e'), WHITE('f');
	
	private final char code;
	
	private ColorEnum(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
