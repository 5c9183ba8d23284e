/*
 * Checks World's block, time, spawn and chunk calls, the Block wrapper's place, remove, move and
 * fire actions, chest, furnace and sign lookups, and Item's reading of its stack. Each test that
 * touches the world starts from TestServer.start; the last test needs no server.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/** Jobs 8, 9, 10 and 16: the world's blocks, the block wrapper, chests, furnaces and signs, and items. */
class WorldTest {
	private final Location spot = new Location(3, 64, 3);

	@Test
	void worldBlocksTimeAndChunks() throws Exception {
		TestServer.start();
		World.setBlock(spot, 1);
		assertEquals(1, World.getBlockId(spot));
		assertEquals(BlockTypeEnum.STONE, World.getBlock(spot).getEnum());
		// The three-argument form sets metadata with the id, and a later metadata change is
		// expected to survive a physics update.
		World.setBlock(spot, 35, 4);
		assertEquals(4, World.getBlockMetadata(spot));
		World.setBlockMetadata(spot, 2);
		World.updateBlockPhysics(spot);
		assertEquals(2, World.getBlock(spot).getMetadata());
		World.setBlock(spot, BlockTypeEnum.AIR);
		assertEquals(0, World.getBlockId(spot));
		// Times past one day lose whole days: 30000 - 24000 = 6000.
		World.setTime(30000);
		assertEquals(6000, World.getTime());
		// The age is read from World.properties.
		World.properties.setProperty("age", "12");
		assertEquals(12, World.getAge());
		Location spawn = World.getSpawnLocation();
		assertEquals(64, spawn.getY());
		// Spawn is at Y 64 with block 2 directly below it.
		assertEquals(2, World.getBlockId(spawn.addToY(-1)));
		Location far = new Location(1605, 64, -20);
		// The chunk at X 1605 is expected to load only when asked for.
		assertFalse(World.isChunkLoaded(far));
		World.loadChunk(far);
		assertTrue(World.isChunkLoaded(far));
	}

	@Test
	void timeIsKeptWithinOneDayAndNeverBelowZero() throws Exception {
		TestServer.start();
		World.setTime(-100);
		assertEquals(0, World.getTime());
		World.setTime(24000);
		assertEquals(24000, World.getTime());
		World.setTime(50000);
		assertEquals(2000, World.getTime());
	}

	@Test
	void blockPlaceRemoveMoveAndFire() throws Exception {
		TestServer.start();
		Block block = new Block(45, spot);
		assertTrue(block.isPlaceable());
		// 45 is expected to be placeable and 86 not.
		assertFalse(new Block(86, spot).isPlaceable());
		block.place();
		assertEquals(45, World.getBlockId(spot));
		// Removing a wrapper with id 1 leaves block 45 in place, so removal only clears a block of
		// the wrapper's own id.
		new Block(1, spot).remove();
		assertEquals(45, World.getBlockId(spot));
		Location there = new Location(5, 64, 5);
		// Moving clears the old position and places the block at the new one.
		block.moveTo(there);
		assertEquals(0, World.getBlockId(spot));
		assertEquals(45, World.getBlockId(there));
		assertTrue(block.ignite());
		// Igniting puts block 51 on the space above the block.
		assertEquals(51, World.getBlockId(there.addToY(1)));
		assertTrue(block.onFire());
		block.extinguish();
		assertFalse(block.onFire());
		// The block under there has the moved block on top of it, and the test expects ignite to
		// fail.
		assertFalse(World.getBlock(there.addToY(-1)).ignite());
		block.remove();
		assertEquals(0, World.getBlockId(there));
	}

	@Test
	void redstoneIsFoundAroundTheBlock() throws Exception {
		TestServer.start();
		Block block = new Block(1, spot);
		block.place();
		assertFalse(block.isAttachedToActiveRedstone());
		// A block one up and diagonal at (4, 65, 4) counts as attached but as neither direct nor
		// indirect.
		World.setBlock(new Location(4, 65, 4), 76);
		assertTrue(block.isAttachedToActiveRedstone());
		assertFalse(block.isAttachedToActiveRedstoneDirectly());
		assertFalse(block.isAttachedToActiveRedstoneIndirectly());
		World.setBlock(new Location(4, 65, 4), 0);
		// One up and one over on X at (4, 65, 3) is expected to count as indirect.
		World.setBlock(new Location(4, 65, 3), 76);
		assertTrue(block.isAttachedToActiveRedstoneIndirectly());
		assertFalse(block.isAttachedToActiveRedstoneDirectly());
		// Right beside on Z at (3, 64, 4), with metadata 8, is expected to count as direct.
		World.setBlock(new Location(3, 64, 4), 69, 8);
		assertTrue(block.isAttachedToActiveRedstoneDirectly());
	}

	@Test
	void chestsHoldMoveAndDropTheirItems() throws Exception {
		TestServer.start();
		World.setBlock(spot, 54);
		Chest chest = World.getChest(spot);
		assertTrue(chest.isEmpty());
		Item[] items = new Item[27];
		for(int i = 0; i < 27; i++)
			items[i] = new Item(new hn(4, i + 1));
		chest.set(items);
		assertTrue(chest.isFull());
		assertEquals(27, chest.get()[26].getAmount());
		Location there = new Location(8, 64, 8);
		// The contents move with the chest and the old position becomes air with no chest.
		chest.moveTo(there);
		assertEquals(0, World.getBlockId(spot));
		assertNull(World.getChest(spot));
		Chest moved = World.getChest(there);
		assertEquals(27, moved.get()[26].getAmount());
		moved.dropAllItems(there);
		assertTrue(moved.isEmpty());
		// Dropping makes one miniblock per slot, 27 in all, at the given X of 8.
		assertEquals(27, World.getMiniblocksOfType(4).size());
		assertEquals(8, World.getMiniblocksOfType(4).get(0).getLocation().getX());
		moved.set(items);
		moved.clear();
		assertTrue(moved.isEmpty());
		moved.destroy();
		assertEquals(0, World.getBlockId(there));
	}

	@Test
	void chestsPairOnlySideBySide() throws Exception {
		TestServer.start();
		World.setBlock(spot, 54);
		World.setBlock(new Location(4, 64, 4), 54);
		// Chests touching only at a corner stay single; one beside on Z pairs them.
		assertFalse(World.getChest(spot).isDoubleChest());
		World.setBlock(new Location(3, 64, 4), 54);
		assertTrue(World.getChest(spot).isDoubleChest());
	}

	@Test
	void furnacesReadInputFuelAndOutputSlots() throws Exception {
		TestServer.start();
		World.setBlock(spot, 61);
		Furnace furnace = World.getFurnace(spot);
		// Slot 0 is the input, slot 1 the fuel and slot 2 the output; the test expects item 15 to
		// count as smeltable and 263 as fuel.
		furnace.set(new Item[] {new Item(new hn(15, 3)), new Item(new hn(263, 2)), new Item(new hn(265, 1))});
		assertTrue(furnace.hasSmeltableItem());
		assertTrue(furnace.hasFuel());
		assertTrue(furnace.isActive());
		furnace.set(new Item[] {new Item(new hn(15, 3)), new Item(new hn(263, 2)), null});
		// An empty output slot still leaves the furnace active.
		assertTrue(furnace.isActive());
		furnace.set(new Item[] {new Item(new hn(263, 2)), new Item(new hn(15, 3)), new Item(new hn(265, 64))});
		// With the two items swapped neither check holds, and a 64 stack in the output makes it
		// full and inactive.
		assertFalse(furnace.hasFuel());
		assertFalse(furnace.hasSmeltableItem());
		assertTrue(furnace.isFull());
		assertFalse(furnace.isActive());
		furnace.set(new Item[] {new Item(new hn(15, 3)), null});
		// The test expects this two-item array to leave the slots as they were: slot 0 still 263,
		// and slot 2 still 64 after the move.
		assertEquals(263, furnace.get()[0].getId());
		Location there = new Location(8, 64, 8);
		furnace.moveTo(there);
		assertEquals(0, World.getBlockId(spot));
		assertEquals(64, World.getFurnace(there).get()[2].getAmount());
		World.getFurnace(there).destroy();
		assertNull(World.getFurnace(there));
		// The old wrapper follows moveTo, so placing it puts block 61 back at there after destroy.
		furnace.place();
		assertEquals(61, World.getBlockId(there));
	}

	@Test
	void signsAndOtherTileEntitiesAreFound() throws Exception {
		TestServer.start();
		assertNull(World.getMetaBlock(spot));
		World.setBlock(spot, 68);
		// Both 68 and 63 are found as signs; 62, like 61, is found as a furnace, and getSign gives
		// null there.
		assertNotNull(World.getSign(spot));
		World.setBlock(spot, 63);
		assertTrue(World.getMetaBlock(spot) instanceof Sign);
		World.getMetaBlock(spot).update();
		World.setBlock(spot, 62);
		assertTrue(World.getMetaBlock(spot) instanceof Furnace);
		assertNull(World.getSign(spot));
		World.setBlock(spot, 54);
		assertTrue(World.getMetaBlock(spot) instanceof Chest);
		// The meta block reports the position it was looked up at.
		assertEquals(3, World.getMetaBlock(spot).getLocation().getX());
	}

	@Test
	void itemsReadTheirStackAndFindTheirEnum() {
		// An item with no stack reads as id 0, amount 0 and not a block.
		Item none = new Item(null);
		assertEquals(0, none.getId());
		assertEquals(0, none.getAmount());
		assertFalse(none.isBlock());
		// 54 is expected to find a block enum and no entity enum, and 263 the reverse.
		assertEquals(BlockTypeEnum.CHEST, new Item(new hn(54, 1)).getBlockEnum());
		assertNull(new Item(new hn(54, 1)).getEntityEnum());
		assertEquals(EntityTypeEnum.COAL, new Item(new hn(263, 1)).getEntityEnum());
		assertNull(new Item(new hn(263, 1)).getBlockEnum());
		// 91 counts as a block and 92 does not.
		assertTrue(new Item(new hn(91, 1)).isBlock());
		assertFalse(new Item(new hn(92, 1)).isBlock());
	}
}
