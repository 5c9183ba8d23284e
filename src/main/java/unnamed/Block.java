/*
 * Pairs a block id held in this object with a world Location. Metadata is not stored here; each
 * call reads it from World or writes it there. place writes the held id at the location with the
 * current metadata, and remove clears the spot to air. moveTo chains remove, setLocation and
 * place, so place writes the metadata found at the new spot. The redstone and fire checks all
 * query World or the server around the location.
 */
package unnamed;

/**
 * Block.java - Represents a block in the world
 */
public class Block {
	private int blockId;
	private Location location;
	
	public Block(int id, Location loc) {
		blockId = id;
		location = loc;
	}
	
	public int getId() {
		return blockId;
	}
	
	public void setId(int id) {
		blockId = id;
	}
	
	public int getMetadata() {
		return World.getBlockMetadata(location);
	}
	
	public void setMetadata(int metadata) {
		World.setBlockMetadata(location, metadata);
	}
	
	public Location getLocation() {
		return location;
	}
	
	public void setLocation(Location l) {
		location = l;
	}
	
	public void place() {
		World.setBlock(location, blockId, getMetadata());
	}
	
	public void remove() {
		// The spot is cleared only while the world still holds this id, so a block that has since
		// been replaced is left alone.
		if(World.getBlockId(location) == blockId)
			World.setBlock(location, BlockTypeEnum.AIR);
	}
	
	public void moveTo(Location l) {
		remove();
		setLocation(l);
		place();
	}
	
	public boolean isPlaceable() {
		// Ids 1 to 85 inclusive count as placeable; 0 and 86 do not.
		if(blockId > 0 && blockId <= 85)
			return true;
		return false;
	}
	
	public BlockTypeEnum getEnum() {
		for(BlockTypeEnum b : BlockTypeEnum.values())
			if(b.getId() == blockId)
				return b;
		
		return null;
	}
	
	public boolean isAttachedToActiveRedstone() {
		// Scans the 27 positions of the 3x3x3 cube around this block, the block itself included,
		// and returns on the first powered source found.
		for(int x = -1; x <= 1; x++) {
			for(int y = -1; y <= 1; y++) {
				for(int z = -1; z <= 1; z++) {
					Block b = World.getBlock(new Location(location.getX() + x, location.getY() + y, location.getZ() + z));
					
					if(b.getId() == BlockTypeEnum.REDSTONE_TORCH_ON.getId())
						return true;
					if(b.getId() == BlockTypeEnum.REDSTONE_WIRE.getId() && b.getMetadata() > 0)//Powered
						return true;
					if(b.getId() == BlockTypeEnum.LEVER.getId() && b.getMetadata() == 8)//On
						return true;
					if(b.getId() == BlockTypeEnum.STONE_BUTTON.getId() && b.getMetadata() == 8)//On
						return true;
					if(b.getId() == BlockTypeEnum.WOODEN_PRESSURE_PLATE.getId() && b.getMetadata() == 1)//Pressed
						return true;
					if(b.getId() == BlockTypeEnum.STONE_PRESSURE_PLATE.getId() && b.getMetadata() == 1)//Pressed
						return true;
				}
			}
		}
		
		return false;
	}
	
	public boolean isAttachedToActiveRedstoneDirectly() {
		// The int casts truncate toward zero, so -1.5 becomes -1.
		return Server.getInstance().e.m((int) location.getX(), (int) location.getY(), (int) location.getZ());
	}
	
	public boolean isAttachedToActiveRedstoneIndirectly() {
		return Server.getInstance().e.n((int) location.getX(), (int) location.getY(), (int) location.getZ());
	}
	
	public boolean ignite() {
		if(World.getBlockId(location.addToY(1.0)) == BlockTypeEnum.AIR.getId()) {
			World.setBlock(location.addToY(1.0), BlockTypeEnum.FIRE);
			return true;
		}
		
		return false;
	}
	
	public boolean onFire() {
		if(World.getBlockId(location.addToY(1.0)) == BlockTypeEnum.FIRE.getId())
			return true;
		
		return false;
	}
	
	public void extinguish() {
		if(onFire())
			World.setBlock(location.addToY(1.0), BlockTypeEnum.AIR);
	}
}
