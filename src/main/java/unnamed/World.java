/*
 * Static helpers that act on the server's e object, reached through Server.getInstance(). They
 * read and change blocks, metadata and the clock, spawn mobs, dropped stacks, minecarts and boats,
 * look up chests, furnaces and signs, and load or update chunks. Block, tile-object and chunk
 * calls truncate Location coordinates to int by casting, while spawn calls pass the doubles
 * through. Mob, minecart and boat spawns add the new object with a and return a wrapper around it,
 * or null when a name or id is rejected. The static properties object is shared by getAge and
 * saveProperties.
 */
package unnamed;

import java.io.File;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Properties;

public class World {
    
    /**
     * getAge and saveProperties both dereference this, so it has to be set before either is
     * called.
     */
    public static Properties properties;
    
    /**
     * The (int) casts truncate toward zero, so x = -0.5 becomes 0, not -1; the same holds for
     * every coordinate cast in this class.
     */
    public static int getBlockId(Location loc) {
        return Server.getInstance().e.a((int) loc.getX(), (int) loc.getY(), (int) loc.getZ());
    }

    public static Block getBlock(Location loc) {
        return new Block(World.getBlockId(loc), loc);
    }

    public static int getBlockMetadata(Location loc) {
        return Server.getInstance().e.b((int) loc.getX(), (int) loc.getY(), (int) loc.getZ());
    }

    public static void setBlockMetadata(Location loc, int meta) {
        Server.getInstance().e.c((int) loc.getX(), (int) loc.getY(), (int) loc.getZ(), meta);
    }

    public static void setBlock(Location loc, int id) {
        Server.getInstance().e.d((int) loc.getX(), (int) loc.getY(), (int) loc.getZ(), id);
    }

    public static void setBlock(Location loc, BlockTypeEnum block){
    	World.setBlock(loc, block.getId());
    }
    
    /**
     * The id is written first and the metadata second, the latter through the same call
     * setBlockMetadata makes.
     */
    public static void setBlock(Location loc, int id, int meta) {
        Server.getInstance().e.d((int) loc.getX(), (int) loc.getY(), (int) loc.getZ(), id);
        setBlockMetadata(loc,meta);
    }

    public static void setBlock(Location loc, BlockTypeEnum block, int meta){
    	World.setBlock(loc, block.getId(), meta);
    }
    
    public static long getTime() {
        // Returns -1 when there is no server instance, a value no in-day time can take.
        if (Server.getInstance() == null) {
            return -1;
        }
        // Reduce the world clock to the time within the current day
        long t = Server.getInstance().e.e;
        // Repeated subtraction: 50000 becomes 26000, then 2000; a value of exactly 24000 is
        // returned unchanged because the test is strictly greater.
        while (t > 24000) {
            t -= 24000;
        }
        return t;
    }

    public static void setTime(long t) {
        if (Server.getInstance() == null) {
            return;
        }
        // Negative input is clamped to 0 before wrapping, so setTime(-500) stores 0 and
        // setTime(30000) stores 6000.
        if (t < 0) {
            t = 0;
        }
        while (t > 24000) {
            t -= 24000;
        }
        Server.getInstance().e.e = t;
    }

    public static long getAge() {
        // A missing key yields "0"; a stored value that is not a valid long makes parseLong throw
        // NumberFormatException.
        return Long.parseLong(World.properties.getProperty("age", "0"));
    }
    
    public static Mob spawnMob(MobTypeEnum monster, Location location) {
        String mob = monster.getName();
        // isMobValid rejects names for which hp.a does not return a ka, so the cast below is
        // reached only for accepted names.
        if (!isMobValid(mob)) {
            return null;
        }
         ex level = Server.getInstance().e;
         ka entity = (ka) hp.a(mob, level);
         // The entity is placed 0.5 further along x and z than the given location, with both float
         // arguments 0.
         entity.c(location.getX() + 0.5d, location.getY(), location.getZ() + 0.5d, 0.0f, 0.0f);
         level.a(entity);
         return new Mob(entity);
    }

	public static Mob spawnMob(int id, Location location) {
		 String mob = "";
		 // An id without a case leaves mob empty, and that empty name then goes through isMobValid
		 // like any other.
		 switch(id){
		 case 49: mob = "Monster"; break;
		 case 50: mob = "Creeper"; break;
		 case 51:mob = "Skeleton"; break;
		 case 52:	mob = "Spider"; break;
		 case 53:	mob = "Giant"; break;
		 case 54:	mob = "Zombie"; break;
		 case 55:	mob = "Slime"; break;
		 case 56:	mob = "Ghast"; break;
		 case 57:	mob = "PigZombie"; break;
		 case 90:	mob = "Pig"; break;
		 case 91:	mob = "Sheep"; break;
		 case 92:	mob = "Cow"; break;
		 case 93:	mob = "Chicken"; break;
		 }
		 
			 if (!isMobValid(mob)) {
				return null;
			 }
			 ex level = Server.getInstance().e;
			 ka entity = (ka) hp.a(mob, level);
        	 entity.c(location.getX() + 0.5d, location.getY(), location.getZ() + 0.5d, 0.0f, 0.0f);
        	 level.a(entity);
        	 return new Mob(entity);
	}

    /**
     * Returns null if either name is invalid, so neither reaches the cast below.
     */
    public static Mob spawnMob(MobTypeEnum monster, MobTypeEnum driver, Location location) {
        String mob = monster.getName();
        String driverName = driver.getName();
        if (!isMobValid(mob) || !isMobValid(driverName)) {
            return null;
        }
         ex level = Server.getInstance().e;
         ka entity = (ka) hp.a(mob, level);
         entity.c(location.getX() + 0.5d, location.getY(), location.getZ() + 0.5d, 0.0f, 0.0f);
         level.a(entity);
         ka driverEntity = (ka) hp.a(driverName, level);
        // The second entity is placed at the raw location, without the 0.5 offset, and takes the
        // first entity's v as its fourth argument.
        driverEntity.c(location.getX(), location.getY(), location.getZ(), entity.v, 0.0f);
        level.a(driverEntity);
           // This runs only after both entities have been added through level.a; the returned Mob
           // wraps the first entity, not the second.
           driverEntity.e(entity);
         return new Mob(entity);
    }
    
	/**
	 * Like the MobTypeEnum overload, this returns null if either id is invalid.
	 */
	public static Mob spawnMob(int id, int driverId, Location location) {
		
		 String mob = "";
		 String driverName = "";
		 switch(id){
		 case 49: mob = "Monster"; break;
		 case 50: mob = "Creeper"; break;
		 case 51:mob = "Skeleton"; break;
		 case 52:	mob = "Spider"; break;
		 case 53:	mob = "Giant"; break;
		 case 54:	mob = "Zombie"; break;
		 case 55:	mob = "Slime"; break;
		 case 56:	mob = "Ghast"; break;
		 case 57:	mob = "PigZombie"; break;
		 case 90:	mob = "Pig"; break;
		 case 91:	mob = "Sheep"; break;
		 case 92:	mob = "Cow"; break;
		 case 93:	mob = "Chicken"; break;
		 }
		 
		 // The same table as for id, applied independently, so both ids may name the same type.
		 switch(driverId){
		 case 49: driverName = "Monster"; break;
		 case 50: driverName = "Creeper"; break;
		 case 51:driverName = "Skeleton"; break;
		 case 52:	driverName = "Spider"; break;
		 case 53:	driverName = "Giant"; break;
		 case 54:	driverName = "Zombie"; break;
		 case 55:	driverName = "Slime"; break;
		 case 56:	driverName = "Ghast"; break;
		 case 57:	driverName = "PigZombie"; break;
		 case 90:	driverName = "Pig"; break;
		 case 91:	driverName = "Sheep"; break;
		 case 92:	driverName = "Cow"; break;
		 case 93:	driverName = "Chicken"; break;
		 }
		 
		 
			 if (!isMobValid(mob) || !isMobValid(driverName)) {
				return null;
			 }
			 ex level = Server.getInstance().e;
			 ka entity = (ka) hp.a(mob, level);
        	 entity.c(location.getX() + 0.5d, location.getY(), location.getZ() + 0.5d, 0.0f, 0.0f);
        	 level.a(entity);
        	 ka driverEntity = (ka) hp.a(driverName, level);
             driverEntity.c(location.getX(), location.getY(), location.getZ(), entity.v, 0.0f);
             level.a(driverEntity);
               driverEntity.e(entity);
        	 return new Mob(entity);
			 
	}
    
	/**
	 * A name passes only when hp.a, given it and the server's e object, returns an instance of ka;
	 * null is rejected before that call.
	 */
	private static boolean isMobValid(String mob) {
        if (mob == null) {
            return false;
        }
		return (hp.a(mob, Server.getInstance().e) instanceof ka);
	}

    public static void spawnMiniblock(int id, int amount, Location loc) {
        // Drop full stacks of 64 first, then the remainder
        while (amount > 64) {
            amount -= 64;
            hn stack = new hn(id, 64);
            gl item = new gl(Server.getInstance().e, loc.getX(), loc.getY(), loc.getZ(), stack);
            // Every dropped stack gets c = 40, both the full ones here and the final one below.
            item.c = 40;
            Server.getInstance().e.a(item);
        }

    	// This runs even when amount is 0 or negative, producing one stack with that count.
    	hn stack = new hn(id, amount);
    	gl item = new gl(Server.getInstance().e, loc.getX(), loc.getY(), loc.getZ(), stack);
    	item.c = 40;
    	Server.getInstance().e.a(item);
    }
    
    public static void spawnMiniblock(BlockTypeEnum block, int amount, Location loc){
    	World.spawnMiniblock(block.getId(), amount, loc);
    }
    
    public static void spawnMiniblock(EntityTypeEnum entity, int amount, Location loc){
    	World.spawnMiniblock(entity.getId(), amount, loc);
    }
    
    public static Location getSpawnLocation() {
        if (Server.getInstance() == null) {
            // Without a server instance the origin is returned rather than null.
            return new Location(0D,0D,0D);
        }
        // x and z come from e.m and e.o; y is one more than e.d called with those two values.
        return new Location(Server.getInstance().e.m, Server.getInstance().e.d(Server.getInstance().e.m, Server.getInstance().e.o)+1, Server.getInstance().e.o);
    }

    public static Chest getChest(Location loc) {
        // Each of these getters asks e.k at the truncated coordinates and returns null both when
        // it gives nothing and when the object is of another type.
        ay tileEntity = Server.getInstance().e.k((int)loc.getX(), (int)loc.getY(), (int)loc.getZ());
        if (tileEntity == null) {
            return null;
        }
        if (tileEntity instanceof ic) {
            return new Chest((ic) tileEntity);
        }
        return null;
    }

    public static Furnace getFurnace(Location loc) {
        ay tileEntity = Server.getInstance().e.k((int)loc.getX(), (int)loc.getY(), (int)loc.getZ());
        if (tileEntity == null) {
            return null;
        }
        if (tileEntity instanceof dv) {
            return new Furnace((dv) tileEntity);
        }
        return null;
    }

    public static Sign getSign(Location loc) {
        ay tileEntity = Server.getInstance().e.k((int)loc.getX(), (int)loc.getY(), (int)loc.getZ());
        if (tileEntity == null) {
            return null;
        }
        if (tileEntity instanceof jn) {
            // The second Sign argument is true only when the block id at loc equals WALL_SIGN's
            // id.
            return new Sign((jn) tileEntity, World.getBlockId(loc) == BlockTypeEnum.WALL_SIGN.getId());
        }
        return null;
    }

    public static MetaBlock getMetaBlock(Location loc) {
        ay tileEntity = Server.getInstance().e.k((int)loc.getX(), (int)loc.getY(), (int)loc.getZ());
        if (tileEntity == null) {
            return null;
        }
        // The checks run jn, then dv, then ic, the same types that getSign, getFurnace and
        // getChest accept.
        if (tileEntity instanceof jn) {
            return new Sign((jn) tileEntity, World.getBlockId(loc) == BlockTypeEnum.WALL_SIGN.getId());
        }
        if (tileEntity instanceof dv) {
            return new Furnace((dv) tileEntity);
        }
        if (tileEntity instanceof ic) {
            return new Chest((ic) tileEntity);
        }
        return null;
    }

    public static ArrayList<Miniblock> getMiniblocksOfType(int id) {
        // Scans Server.miniblocks and builds a new list on each call, empty when nothing has the
        // id; adding to or removing from it leaves the server's list unchanged.
        ArrayList<Miniblock> l = new ArrayList<Miniblock>();
        for (Miniblock m : Server.miniblocks) {
            if (m.getId() == id) {
                l.add(m);
            }
        }
        return l;
    }
    
    public static ArrayList<Miniblock> getMiniblocksOfType(BlockTypeEnum b) {
		return World.getMiniblocksOfType(b.getId());
        
    }
    
    public static ArrayList<Miniblock> getMiniblocksOfType(EntityTypeEnum e) {
    	return World.getMiniblocksOfType(e.getId());
    }

    /**
     * Deletes and recreates the file before writing, then closes it; any failure is only printed.
     */
    public static void saveProperties() {
        try {
        System.out.println("Saving world properties file.");
        // The path is relative, so it resolves against the process's working directory.
        File f = new File("world/world.properties");
        if (f.exists()) {
            f.delete();
        }
        f.createNewFile();
        PrintWriter out = new PrintWriter(f);
        World.properties.store(out, null);
        out.close();
        }
        catch (Exception ex) {
            System.out.println("FAILED TO SAVE WORLD PROPERTIES FILE.");
            ex.printStackTrace();
        }
    }

    public static Minecart spawnMinecart(int type, Location location) {
        // Only ids from MINECART through POWERED_MINECART inclusive spawn anything; any other id
        // returns null.
        if (type >= MinecartType.MINECART && type <= MinecartType.POWERED_MINECART) {
            ex level = Server.getInstance().e;
            jo minecart = new jo(level, location.getX(), location.getY(), location.getZ(), type);
            level.a(minecart);
            return new Minecart(minecart);
        }
        return null;
    }
    
    public static Minecart spawnMinecart(MinecartTypeEnum type, Location location){
		// Unlike the int overload, there is no range check here; the enum's id goes straight to
		// the jo constructor.
		ex level = Server.getInstance().e;
		jo minecart = new jo(level, location.getX(), location.getY(), location.getZ(), type.getId());
        level.a(minecart);
        return new Minecart(minecart);
    }

    public static Boat spawnBoat(Location location) {
        ex level = Server.getInstance().e;
        fm boat = new fm(level);
        // Placed at the exact location, without the 0.5 offset used for mobs, with both float
        // arguments 0.
        boat.c(location.getX(), location.getY(), location.getZ(), 0.0f, 0.0f);
        level.a(boat);
        return new Boat(boat);
    }

    public static boolean isChunkLoaded(Location l) {
        return Server.getInstance().e.e((int) l.getX(), (int) l.getY(), (int) l.getZ());
    }

    public static boolean isChunkLoaded(Block b) {
        return isChunkLoaded(b.getLocation());
    }

    public static void loadChunk(int x, int z) {
        Server.getInstance().e.A.d(x, z);
    }

    public static void loadChunk(Location l) {
        // Shifting right by 4 divides by 16 rounding down after the cast: x = 37 gives 2, x = -1
        // gives -1, but x = -0.5 casts to 0 and gives 0.
        loadChunk(((int) l.getX()) >> 4, ((int) l.getZ()) >> 4);
    }

    public static void loadChunk(Block b) {
        loadChunk(b.getLocation());
    }

    public static void updateBlockPhysics(Location l) {
        Server.getInstance().e.b((int) l.getX(), (int) l.getY(), (int) l.getZ());
    }

    public static void updateBlockPhysics(Block b) {
        updateBlockPhysics(b.getLocation());
    }
}
