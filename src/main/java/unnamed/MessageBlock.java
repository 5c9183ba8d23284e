package unnamed;

/**
 * MessageBlock.java - A piece of chat text with its colour
 */
public class MessageBlock {
	/**
	 * Both fields are final, so a block never changes once built.
	 */
	private final String message;
	private final ColorEnum color;
	
	public MessageBlock(String message, ColorEnum color) {
		this.message = message;
		this.color = color;
	}
	
	public String getMessage() {
		return message;
	}
	
	public ColorEnum getColor() {
		return color;
	}
}
