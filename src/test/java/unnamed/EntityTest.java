/*
 * Spawns mobs, dropped items, minecarts and boats through World and checks how Server's shared
 * lists track them across ticks, which events reach a RecordingMod and which lines a joined client
 * receives. Each test starts from TestServer.start, so lists and files begin empty. The last test
 * writes packet objects into byte streams and reads them back.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.List;

import org.junit.jupiter.api.Test;

import unnamed.TestServer.Client;

/** Jobs 11 to 15 and the pickup and mob death events, as the stand-in server tracks its entities. */
class EntityTest {
	/**
	 * A whole-block position; spawned mobs are expected half a block further on X and Z.
	 */
	private final Location spot = new Location(3, 64, 3);

	@Test
	void spawnedMobsAreTrackedAndReportedWhenTheyDie() throws Exception {
		TestServer.start();
		Server.addons.add(new Addon("r.R", new RecordingMod()));
		TestServer.join("Alice");
		Mob creeper = World.spawnMob(MobTypeEnum.CREEPER, spot);
		assertEquals(MobTypeEnum.CREEPER, creeper.getTypeEnum());
		// The creeper is expected at the block centre: spot's 3 becomes 3.5 on both X and Z.
		assertEquals(3.5, creeper.getLocation().getX());
		assertEquals(3.5, creeper.getLocation().getZ());
		assertEquals(50, World.spawnMob(50, spot).getType());
		assertEquals(2, Server.mobs.size());
		// kill takes effect on the next tick, which reports the death to the addon and leaves only
		// the second creeper, spawned by raw id 50, in the list.
		creeper.kill();
		TestServer.tick(1);
		assertEquals(List.of("death 50"), RecordingMod.events);
		assertEquals(1, Server.mobs.size());
		assertEquals(50, Server.mobs.get(0).getType());
	}

	@Test
	void mobIdsOutsideTheTableSpawnNothing() throws Exception {
		TestServer.start();
		// Each id must be in MobTypeEnum: a single unknown id, or either id of a pair, spawns
		// nothing and returns null.
		assertNull(World.spawnMob(10, spot));
		assertNull(World.spawnMob(54, 10, spot));
		assertNull(World.spawnMob(10, 54, spot));
		assertEquals(List.of(), Server.mobs);
		// The pair form returns the first mob and spawns the second right after it in Server.mobs,
		// with the first mob as its ride and the same X.
		Mob zombie = World.spawnMob(54, 90, spot);
		assertEquals(MobTypeEnum.ZOMBIE, zombie.getTypeEnum());
		Mob pig = Server.mobs.get(1);
		assertEquals(MobTypeEnum.PIG, pig.getTypeEnum());
		assertEquals(zombie.getUniqueId(), pig.getRide().getUniqueId());
		assertEquals(zombie.getLocation().getX(), pig.getLocation().getX());
	}

	@Test
	void entitiesMoveRideTakeDamageAndSeeEachOther() throws Exception {
		TestServer.start();
		Mob cow = World.spawnMob(MobTypeEnum.COW, spot), pig = World.spawnMob(MobTypeEnum.PIG, new Location(8, 64, 3));
		assertTrue(cow.isMob());
		assertFalse(cow.isPlayer() || cow.isVehicle() || cow.isMinecart() || cow.isBoat());
		// One tick lets the cow settle before onGround is checked.
		TestServer.tick(1);
		assertTrue(cow.onGround());
		assertTrue(cow.canSee(pig));
		// A block at (5, 65, 3) lies between the cow at X 3 and the pig at X 8 and blocks the line
		// of sight.
		World.setBlock(new Location(5, 65, 3), 1);
		assertFalse(cow.canSee(pig));
		// Rotation is expected to wrap into 0 to 359, so -90 reads back as 270.
		cow.setRotation(-90);
		assertEquals(270, cow.getRotation());
		cow.setLookAt(10, 20);
		assertEquals(20, cow.getPitch());
		// Starting at 20, hurt and damage both subtract and heal adds: 20 - 5 - 3 + 2 = 14.
		cow.hurt(5);
		cow.damage(3);
		cow.heal(2);
		assertEquals(14, cow.getHealth());
		cow.ignite(5);
		assertTrue(cow.onFire());
		cow.extinguish();
		assertFalse(cow.onFire());
		// With block 8 placed at head height, the test expects the cow to count as underwater and
		// in water, but not in lava.
		World.setBlock(new Location(3, 65, 3), 8);
		assertTrue(cow.isUnderwater());
		assertTrue(cow.inWater());
		assertFalse(cow.inLava());
		cow.dropLoot();
		assertEquals(1, World.getMiniblocksOfType(334).size());
		pig.rideOn(cow);
		// getRide yields a wrapper whose underlying entity is the same object as the cow's.
		assertSame(cow.getMob(), pig.getRide().getEntity());
		pig.getOffRide();
		assertNull(pig.getRide());
		pig.setLocation(new Location(20, 70, 20));
		assertEquals(20, pig.getLocation().getX());
	}

	@Test
	void healthStaysBetweenMinusOneAndTwenty() throws Exception {
		TestServer.start();
		Mob mob = World.spawnMob(MobTypeEnum.SHEEP, spot);
		// setHealth clamps to 20 above and -1 below, and -1 counts as not alive.
		mob.setHealth(25);
		assertEquals(20, mob.getHealth());
		mob.setHealth(-5);
		assertEquals(-1, mob.getHealth());
		assertFalse(mob.isAlive());
	}

	@Test
	void droppedItemsComeInStacksAndArePickedUpByANearbyPlayer() throws Exception {
		TestServer.start();
		Server.addons.add(new Addon("r.R", new RecordingMod()));
		Client alice = TestServer.join("Alice");
		Location there = new Location(20, 64, 20);
		World.spawnMiniblock(4, 150, there);
		List<Miniblock> stacks = World.getMiniblocksOfType(4);
		// 150 items split into full stacks of 64 and a remainder: 64 + 64 + 22.
		assertEquals(List.of(64, 64, 22), stacks.stream().map(Miniblock::getAmount).toList());
		alice.player.setLocation(there);
		// Pickup waits for the items to age: after 39 ticks nothing is taken, on the 40th all
		// three stacks are.
		TestServer.tick(39);
		assertEquals(0, alice.player.getItem(4));
		TestServer.tick(1);
		assertEquals(150, alice.player.getItem(4));
		// One pickup event per stack, in stack order, with each stack's own amount.
		assertEquals(List.of("pickup Alice 64", "pickup Alice 64", "pickup Alice 22"), RecordingMod.events);
		assertEquals(List.of(), Server.miniblocks);
		// The client gets a cs line holding the first stack's id and then the player's id, each as
		// eight hex digits.
		assertEquals(String.format("cs %08x%08x", stacks.get(0).getUniqueId(), alice.player.getUniqueId()), alice.await("cs"));
	}

	@Test
	void aMiniblockKeepsOneToSixtyFourItemsAndMoves() throws Exception {
		TestServer.start();
		World.spawnMiniblock(EntityTypeEnum.COAL, 10, spot);
		Miniblock coal = Server.miniblocks.get(0);
		assertEquals(EntityTypeEnum.COAL, coal.getEntityEnum());
		assertNull(coal.getBlockEnum());
		// Amounts are clamped to 1 through 64.
		coal.setAmount(100);
		assertEquals(64, coal.getAmount());
		coal.setAmount(0);
		assertEquals(1, coal.getAmount());
		coal.setLocation(new Location(9, 70, 9));
		assertEquals(70, coal.getLocation().getY());
	}

	@Test
	void vehiclesAreTrackedUntilTheirRemovalIsSent() throws Exception {
		TestServer.start();
		Client alice = TestServer.join("Alice");
		Minecart cart = World.spawnMinecart(1, spot);
		assertEquals(MinecartTypeEnum.STORAGE_MINECART, cart.getTypeEnum());
		// Type 5 lies outside MinecartTypeEnum, so nothing is spawned, leaving two carts tracked.
		assertNull(World.spawnMinecart(5, spot));
		assertEquals(MinecartTypeEnum.POWERED_MINECART, World.spawnMinecart(MinecartTypeEnum.POWERED_MINECART, spot).getTypeEnum());
		Boat boat = World.spawnBoat(spot);
		assertEquals(2, Server.minecarts.size());
		assertEquals(1, Server.boats.size());
		assertTrue(boat.isBoat() && boat.isVehicle());
		alice.player.rideOn(cart);
		assertSame(Server.minecarts.get(0), alice.player.getRide());
		assertEquals(String.format("ec %08x0b000000600000080000000060", cart.getUniqueId()), alice.await("ec"));
		// Removal takes effect on the next tick; while this thread holds the lock on Server.boats,
		// that tick blocks, so the boat is still listed after the 300 ms wait.
		cart.remove();
		boat.remove();
		Thread tick = new Thread(() -> TestServer.tick(1));
		synchronized(Server.boats) {
			tick.start();
			tick.join(300);
			assertEquals(1, Server.boats.size(), "a removal waits while a spawn packet holds the list");
		}
		tick.join();
		// Only the removed cart leaves; the powered cart spawned earlier remains.
		assertEquals(1, Server.minecarts.size());
		assertEquals(List.of(), Server.boats);
	}

	@Test
	void packetsReadBackWhatTheyWrite() throws Exception {
		TestServer.start();
		gl item = new gl(Server.getInstance().e, 10.5, 64, -2, new hn(4, 1));
		cs pickup = new cs(7, 9);
		di removal = new di(11);
		ec spawn = new ec(item, 10);
		assertEquals(List.of(336, 2048, -64), List.of(spawn.b, spawn.c, spawn.d));
		cs pickupRead = new cs();
		di removalRead = new di();
		ec spawnRead = new ec();
		// Each object is written to a byte stream, its no-argument a() is checked against the
		// number of bytes written, and the bytes are read into a fresh instance.
		for(it[] pair : new it[][] {{pickup, pickupRead}, {removal, removalRead}, {spawn, spawnRead}}) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			pair[0].a(new DataOutputStream(bytes));
			assertEquals(pair[0].a(), bytes.size());
			pair[1].a(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		}
		assertEquals(List.of(7, 9, 11), List.of(pickupRead.a, pickupRead.b, removalRead.a));
		// The values given to the constructors, including the three spawn fields checked before
		// writing, are expected back unchanged after the round trip.
		assertEquals(List.of(item.g, 10, 336, 2048, -64), List.of(spawnRead.a, spawnRead.e, spawnRead.b, spawnRead.c, spawnRead.d));
	}
}
