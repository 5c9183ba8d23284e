/*
 * Carries an entity id, three positions scaled by 32 and a type, written as an int, a byte, then
 * three ints. Building one from an fm or a jo also registers a Boat or Minecart wrapper in the
 * server's lists, under the same locks di takes when it removes them.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;

public class ec extends it {

    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    
    public ec() {}
    
    public ec(ea entity, int type) {
        this.a = entity.g;
        // Each position is multiplied by 32.0 before hh.b, so p = 1.5 passes 48.0.
        this.b = hh.b(entity.p*32.0);
        this.c = hh.b(entity.q*32.0);
        this.d = hh.b(entity.r*32.0);
        this.e = type;
        if (entity instanceof fm) {
            synchronized (Server.boats) {
                Server.boats.add(new Boat((fm) entity));
            }
        }
        else if (entity instanceof jo) {
            synchronized (Server.minecarts) {
                Server.minecarts.add(new Minecart((jo) entity));
            }
        }
    }
    
    @Override
    public void a(DataInputStream in)
    {
        try
        {
            this.a = in.readInt();
            // readByte sign-extends, so a type of 200 written with writeByte comes back as -56.
            this.e = in.readByte();
            this.b = in.readInt();
            this.c = in.readInt();
            this.d = in.readInt();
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
            out.writeByte(this.e);
            out.writeInt(this.b);
            out.writeInt(this.c);
            out.writeInt(this.d);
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
        // 17 is 4 + 1 + 4 + 4 + 4 bytes for the fields written.
        return 17;
    }
    
}
