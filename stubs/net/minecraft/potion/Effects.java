// Stand-in for Minecraft 1.16.5's Effects: the effects the mod names.
package net.minecraft.potion;

/**
 * Holds fifteen effects here; Minecraft's Effects defines every vanilla effect and registers each
 * one.
 */
public class Effects {
	public static final Effect field_76421_d = new Effect("slowness");
	public static final Effect field_76419_f = new Effect("mining_fatigue");
	public static final Effect field_76433_i = new Effect("instant_damage");
	public static final Effect field_76431_k = new Effect("nausea");
	public static final Effect field_76426_n = new Effect("fire_resistance");
	public static final Effect field_76427_o = new Effect("water_breathing");
	public static final Effect field_76440_q = new Effect("blindness");
	public static final Effect field_76438_s = new Effect("hunger");
	public static final Effect field_76437_t = new Effect("weakness");
	public static final Effect field_76436_u = new Effect("poison");
	public static final Effect field_82731_v = new Effect("wither");
	public static final Effect field_76443_y = new Effect("saturation");
	public static final Effect field_188424_y = new Effect("levitation");
	public static final Effect field_189112_A = new Effect("unluck");
	public static final Effect field_220309_E = new Effect("bad_omen");
}
