/*
 * Carries two ints, a miniblock unique id and a player id, written and read as two 4-byte values.
 * Only the two-argument constructor fires PLAYERPICKUPITEM and drops the miniblock from
 * Server.miniblocks; an instance filled by reading has no such side effect.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class cs extends it{

	 public int a;
	    public int b;

	    public cs()
	    {
	    }

	    public cs(int miniblockId, int playerId)
	    {
	        this.a = miniblockId;
	        this.b = playerId;
	        // Fire the pickup event and stop tracking the picked-up miniblock
	        Miniblock mini = null;
	        for (Miniblock candidate : Server.miniblocks) {
	            if (candidate.getUniqueId() == this.a) {
	                mini = candidate;
	                break;
	            }
	        }
	        // An id with no tracked miniblock fires no event and removes nothing.
	        if (mini != null) {
	            ServerEvent.handle(ServerEvent.Events.PLAYERPICKUPITEM, new Object[] {this.b, mini});
	            Server.miniblocks.remove(mini);
	        }
	        
	    }
	    @Override
	    public void a(DataInputStream in)
	    {
	        try
	        {
	            // A failed read is swallowed, leaving any field not yet read at its previous
	            // value.
	            this.a = in.readInt();
	            this.b = in.readInt();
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
	            out.writeInt(this.a);
	            out.writeInt(this.b);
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
	        // 8 equals the two 4-byte ints written.
	        return 8;
	    }

}
