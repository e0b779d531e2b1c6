// Stand-in for Minecraft 1.16.5's ModifiableAttributeInstance: an entity's value of one attribute.
package net.minecraft.entity.ai.attributes;

public class ModifiableAttributeInstance {
	private final Attribute attribute;
	private double baseValue;

	public ModifiableAttributeInstance(Attribute attribute) {
		this.attribute = attribute;
		this.baseValue = attribute.getPlayerBase();
	}

	public Attribute getAttribute() {
		return attribute;
	}

	/** getBaseValue */
	public double func_111125_b() {
		return baseValue;
	}

	/** setBaseValue */
	public void func_111128_a(double baseValue) {
		this.baseValue = baseValue;
	}
}
