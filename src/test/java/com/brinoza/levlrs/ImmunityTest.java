/*
 * Checks the per-tick immunity handling at chosen immunitylvl values. At 10 poison is removed
 * while at 9 it stays, and at 150 harmful effects are cleared and fire resistance, saturation and
 * water breathing are given.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;

/** Every player tick gives or removes effects by the immunity level. */
class ImmunityTest extends HostTest {
	private static String effects(LivingEntity entity) {
		// Names are sorted and joined with spaces, so the result does not depend on the order the
		// entity holds its effects; no effects gives an empty string.
		return StreamSupport.stream(entity.getActivePotionEffects().spliterator(), false).map(effect -> effect.getPotion().getName()).sorted()
				.collect(Collectors.joining(" "));
	}

	@Test
	void immunityTenRemovesPoisonAndNineDoesNot() {
		start();
		run("join Alex", "effect poison 2000", "tick");
		// The first tick runs at the starting level; then 9 is set, and one more tick must still
		// leave the poison in place.
		vars(serverPlayer()).immunitylvl = 9;
		run("tick");
		assertEquals("poison", effects(serverPlayer()));
		vars(serverPlayer()).immunitylvl = 10;
		run("tick");
		assertEquals("", effects(serverPlayer()));
	}

	@Test
	void immunity150GivesAllThreeEffectsAndRemovesTheHarmfulOnes() {
		start();
		// Poison, wither, bad omen and slowness are all applied before the tick at 150, and none
		// of them may remain afterwards.
		run("join Alex", "effect poison", "effect wither", "effect bad_omen", "effect slowness");
		vars(serverPlayer()).immunitylvl = 150;
		run("tick");
		assertEquals("fire_resistance saturation water_breathing", effects(serverPlayer()));
	}
}
