/*
 * Wraps a ka as a Mob, passing it to HealthBased and matching the number hp.a returns against
 * MobTypeEnum ids.
 */
package unnamed;

public class Mob extends HealthBased {

	private ka mob;
	
	public Mob(ka m)
	{
		super(m);
		this.mob = m;
	}
	
	public ka getMob()
	{
		return this.mob;
	}
	
	public int getType()
	{
		return hp.a(mob);
	}
	
	public MobTypeEnum getTypeEnum()
	{
		int type = hp.a(mob);
		for (MobTypeEnum e: MobTypeEnum.values())
			if (e.getId() == type) return e;
		return null;
	}

}
