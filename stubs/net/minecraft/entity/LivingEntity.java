// Stand-in for Minecraft 1.16.5's LivingEntity: attributes, health and effects.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	private final Map<Attribute, ModifiableAttributeInstance> attributes = new LinkedHashMap<>();
	private final Map<Effect, EffectInstance> effects = new LinkedHashMap<>();
	private float health;

	public LivingEntity(World world) {
		super(world);
		// Every living entity gets the six player attributes here, whereas Minecraft builds them
		// from the entity type's attribute map.
		for (Attribute attribute : Attributes.PLAYER)
			attributes.put(attribute, new ModifiableAttributeInstance(attribute));
		health = func_110138_aP();
	}

	/** getAttribute */
	public ModifiableAttributeInstance func_110148_a(Attribute attribute) {
		return attributes.get(attribute);
	}

	public Iterable<ModifiableAttributeInstance> getAttributes() {
		return attributes.values();
	}

	/** getMaxHealth */
	public float func_110138_aP() {
		return (float) func_110148_a(Attributes.field_233818_a_).func_111125_b();
	}

	public float getHealth() {
		return health;
	}

	/** setHealth, kept between 0 and the maximum */
	public void func_70606_j(float health) {
		this.health = Math.max(0, Math.min(health, func_110138_aP()));
	}

	/** addPotionEffect: a new effect, or a longer or stronger one, replaces what is there */
	public boolean func_195064_c(EffectInstance effect) {
		EffectInstance old = effects.get(effect.getPotion());
		if (old == null || effect.getAmplifier() > old.getAmplifier() || effect.getDuration() > old.getDuration())
			effects.put(effect.getPotion(), effect);
		// Always true here; Minecraft gives false when the effect can't apply or changes nothing.
		return true;
	}

	/** removePotionEffect */
	public boolean func_195063_d(Effect effect) {
		return effects.remove(effect) != null;
	}

	public Iterable<EffectInstance> getActivePotionEffects() {
		return effects.values();
	}

	protected void tickEffects() {
		effects.values().removeIf(effect -> !effect.tick());
	}

	/** getHeldItemMainhand */
	public abstract ItemStack func_184614_ca();
}
