/*
 * Carries one entity unique id as a 4-byte int. Writing it has side effects: after the int is
 * written, the matching Mob is removed from Server.mobs with a MOBDEATH event, and matching
 * Minecart and Boat wrappers are removed from their lists. Reading fills only the field.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class di extends it {

    public int a;
    
    public di() {}
    
    public di(int uniqueId) {
        this.a = uniqueId;
    }
    
    @Override
    public void a(DataInputStream in)
    {
        try
        {
            this.a = in.readInt();
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public void a(DataOutputStream out)
    {
        try
        {
            // If this write throws, the catch skips every removal below.
            out.writeInt(this.a);
            // Sending the removal also drops the entity from the server's tracking lists
            Mob mob = null;
            // Each list loses at most its first match, so writing the same instance twice fires
            // MOBDEATH only once.
            for (Mob candidate : Server.mobs) {
                if (candidate.getUniqueId() == a) {
                    mob = candidate;
                    break;
                }
            }
            if (mob != null) {
                ServerEvent.handle(ServerEvent.Events.MOBDEATH, new Object[] {mob});
                Server.mobs.remove(mob);
            }
            // The vehicle lists are scanned under the lock that ec holds while it adds to them.
            synchronized (Server.minecarts) {
                Minecart minecart = null;
                for (Minecart candidate : Server.minecarts) {
                    if (candidate.getUniqueId() == a) {
                        minecart = candidate;
                        break;
                    }
                }
                if (minecart != null) {
                    Server.minecarts.remove(minecart);
                }
            }
            synchronized (Server.boats) {
                Boat boat = null;
                for (Boat candidate : Server.boats) {
                    if (candidate.getUniqueId() == a) {
                        boat = candidate;
                        break;
                    }
                }
                if (boat != null) {
                    Server.boats.remove(boat);
                }
            }
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public void a(fc handler)
    {
        handler.a(this);
    }

    @Override
    public int a()
    {
        // 4 equals the one int written.
        return 4;
    }
    
}
