// Stand-in for Minecraft 1.16.5's Attribute: a named attribute with a player's base value.
package net.minecraft.entity.ai.attributes;

public class Attribute {
	private final String name;
	private final double playerBase;

	Attribute(String name, double playerBase) {
		this.name = name;
		this.playerBase = playerBase;
	}

	public String getName() {
		return name;
	}

	public double getPlayerBase() {
		return playerBase;
	}
}
