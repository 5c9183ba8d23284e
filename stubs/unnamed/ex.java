/* Plain stand-in for the game server (minecraft_server.jar), written from this project's calls. */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The world "w": a flat land of 16x128x16 chunks made on first use, the time e, the spawn column m o,
 * the tile entities and the entities in it.
 */
public class ex {
	private static final int[][] SIDES = {{1, 0, 0}, {-1, 0, 0}, {0, 1, 0}, {0, -1, 0}, {0, 0, 1}, {0, 0, -1}};

	public String w = "world";
	public long e;
	public int m, o;
	public final Chunks A = new Chunks();
	private final List<ea> entities = new ArrayList<ea>();
	private final Map<List<Integer>, ay> tiles = new HashMap<List<Integer>, ay>();

	/** The loaded chunks; each holds 32768 block ids, then as many metadata values. */
	public static class Chunks {
		private final Map<List<Integer>, byte[]> loaded = new HashMap<List<Integer>, byte[]>();

		public void d(int chunkX, int chunkZ) {
			get(chunkX, chunkZ);
		}

		byte[] get(int chunkX, int chunkZ) {
			return loaded.computeIfAbsent(List.of(chunkX, chunkZ), key -> {
				// Every chunk is the same flat land, unlike the game's generated terrain.
				byte[] blocks = new byte[65536];
				for(int column = 0; column < 256; column++) {
					blocks[column * 128] = 7;
					for(int y = 1; y < 64; y++)
						blocks[column * 128 + y] = (byte) (y < 60 ? 1 : y < 63 ? 3 : 2);
				}
				return blocks;
			});
		}
	}

	private int index(int x, int y, int z) {
		return ((x & 15) * 16 + (z & 15)) * 128 + y;
	}

	public int a(int x, int y, int z) {
		return y < 0 || y >= 128 ? 0 : A.get(x >> 4, z >> 4)[index(x, y, z)] & 0xFF;
	}

	public int b(int x, int y, int z) {
		return y < 0 || y >= 128 ? 0 : A.get(x >> 4, z >> 4)[32768 + index(x, y, z)];
	}

	public void c(int x, int y, int z, int meta) {
		if(y >= 0 && y < 128)
			A.get(x >> 4, z >> 4)[32768 + index(x, y, z)] = (byte) meta;
	}

	/** Sets the block, clears its metadata and gives chests, furnaces and signs their tile entity. */
	public void d(int x, int y, int z, int id) {
		if(y < 0 || y >= 128)
			return;
		A.get(x >> 4, z >> 4)[index(x, y, z)] = (byte) id;
		c(x, y, z, 0);
		List<Integer> key = List.of(x, y, z);
		tiles.remove(key);
		if(id == 54)
			tiles.put(key, new ic(x, y, z));
		else if(id == 61 || id == 62)
			tiles.put(key, new dv(x, y, z));
		else if(id == 63 || id == 68)
			tiles.put(key, new jn(x, y, z));
	}

	/** The y of the highest block in the column, -1 for an empty one. */
	public int d(int x, int z) {
		for(int y = 127; y >= 0; y--)
			if(a(x, y, z) != 0)
				return y;
		return -1;
	}

	public boolean e(int x, int y, int z) {
		return A.loaded.containsKey(List.of(x >> 4, z >> 4));
	}

	public ay k(int x, int y, int z) {
		return tiles.get(List.of(x, y, z));
	}

	/** True when a power source stands next to the block. */
	public boolean m(int x, int y, int z) {
		for(int[] side : SIDES) {
			int id = a(x + side[0], y + side[1], z + side[2]), meta = b(x + side[0], y + side[1], z + side[2]);
			// Any such source on any side counts here, whereas the game also weighs which way a
			// torch or wire faces.
			if(id == 76 || (id == 55 || id == 70 || id == 72) && meta > 0 || (id == 69 || id == 77) && (meta & 8) != 0)
				return true;
		}
		return false;
	}

	/** True when the block or a block next to it is powered directly. */
	public boolean n(int x, int y, int z) {
		if(m(x, y, z))
			return true;
		for(int[] side : SIDES)
			if(m(x + side[0], y + side[1], z + side[2]))
				return true;
		return false;
	}

	/** Adds an entity once, and tells the API and the players about it. */
	public void a(ea entity) {
		if(entities.contains(entity))
			return;
		entities.add(entity);
		if(entity instanceof gl)
			Server.miniblocks.add(new Miniblock((gl) entity));
		else if(entity instanceof ka && !(entity instanceof et))
			Server.mobs.add(new Mob((ka) entity));
		else if(entity instanceof fm)
			send(new ec(entity, 1));
		else if(entity instanceof jo)
			send(new ec(entity, 10 + ((jo) entity).d));
	}

	/** Sends the packet to every player. */
	public void send(it packet) {
		for(Player player : new ArrayList<Player>(Server.players))
			player.getPlayerObject().a.b(packet);
	}

	/** One tick: the clock, each entity, pickups by players near an item, removal of the dead. */
	public void tick() {
		e++;
		for(ea entity : new ArrayList<ea>(entities)) {
			entity.tick();
			if(entity instanceof gl && ((gl) entity).c <= 0 && !entity.dead)
				pickUp((gl) entity);
			if(entity.dead || entity instanceof ka && !(entity instanceof et) && ((ka) entity).aR <= 0) {
				entities.remove(entity);
				send(new di(entity.g));
			}
		}
	}

	private void pickUp(gl item) {
		for(Player player : new ArrayList<Player>(Server.players)) {
			et taker = player.getPlayerObject();
			if(Math.abs(taker.p - item.m) <= 1.5 && Math.abs(taker.q - item.n) <= 2 && Math.abs(taker.r - item.o) <= 1.5) {
				hn taken = new hn(item.a.c, item.a.a, item.a.d);
				boolean all = taker.c.a.am.a(taken);
				taker.a.d();
				if(all) {
					send(new cs(item.g, taker.g));
					item.l();
				}
				item.a.a = taken.a;
				return;
			}
		}
	}
}
