/*
 * Names the mob kinds, each carrying a numeric type id and a name string; the ids run 49 to 57 and
 * then 90 to 93.
 */
package unnamed;

public enum MobTypeEnum {
	MONSTER(49, "Monster"), CREEPER(50, "Creeper"), SKELETON(51, "Skeleton"), SPIDER(52, "Spider"),
	GIANT(53, "Giant"), ZOMBIE(54, "Zombie"), SLIME(55, "Slime"), GHAST(56, "Ghast"),
	PIG_ZOMBIE(57, "PigZombie"), PIG(90, "Pig"), SHEEP(91, "Sheep"), COW(92, "Cow"), CHICKEN(93, "Chicken");
	
	private final int id;
	private final String name;
	
	private MobTypeEnum(int id, String name) {
		this.id = id;
		this.name = name;
	}
	
	public int getId() {
		return id;
	}
	
	public String getName() {
		return name;
	}
}
