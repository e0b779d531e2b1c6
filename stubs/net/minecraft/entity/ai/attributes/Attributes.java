// Stand-in for Minecraft 1.16.5's Attributes: the six the mod sets, each with the vanilla player's base value.
package net.minecraft.entity.ai.attributes;

public class Attributes {
	public static final Attribute field_233818_a_ = new Attribute("generic.max_health", 20);
	public static final Attribute field_233821_d_ = new Attribute("generic.movement_speed", 0.1);
	public static final Attribute field_233823_f_ = new Attribute("generic.attack_damage", 1);
	public static final Attribute field_233825_h_ = new Attribute("generic.attack_speed", 4);
	public static final Attribute field_233826_i_ = new Attribute("generic.armor", 0);
	public static final Attribute field_233828_k_ = new Attribute("generic.luck", 0);
	public static final Attribute[] PLAYER = {field_233818_a_, field_233821_d_, field_233823_f_, field_233825_h_, field_233826_i_, field_233828_k_};
}
