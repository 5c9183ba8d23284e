/*
 * Block built from an ay tile whose b, c and d fields give its position; getLocation rereads them
 * on every call.
 */
package unnamed;

public class MetaBlock extends Block {
	private ay block;
	
	public MetaBlock(ay metaBlock) {
		super(World.getBlockId(new Location(metaBlock.b, metaBlock.c, metaBlock.d)), new Location(metaBlock.b, metaBlock.c, metaBlock.d));
		
		block = metaBlock;
	}
	
	@Override
	public Location getLocation() {
		return new Location(block.b, block.c, block.d);
	}
	
	public void update() {
		block.c();
	}
}
