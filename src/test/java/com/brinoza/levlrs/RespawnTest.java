/*
 * Checks that after death the new player's six attribute bases are set from the stored count
 * fields and its health is set to the health count: 20 by default, and 31.5 when healthcount is
 * 31.5.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;

/** On respawn the six attributes come from the stored counts and health is full. */
class RespawnTest extends HostTest {
	@Test
	void theStoredStrengthCountSetsAttackDamageAfterDeath() {
		start();
		run("join Alex", "tick");
		// A new player starts at 1, not at the default strengthcount of 2, so the value reaches 2
		// only when respawn copies the count in.
		assertEquals(1, base(serverPlayer(), Attributes.field_233823_f_), "a new player");
		run("die");
		assertEquals(2, base(serverPlayer(), Attributes.field_233823_f_));
		assertEquals(20, serverPlayer().getHealth());
	}

	@Test
	void allSixAttributesAndHealthFollowTheCounts() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables counts = vars(serverPlayer());
		counts.healthcount = 31.5;
		counts.agilitycount = 0.15;
		counts.strengthcount = 7;
		counts.dexteritycount = 4.35;
		counts.luckcount = 2.5;
		counts.defensecount = 1.8;
		run("die");
		ServerPlayerEntity player = serverPlayer();
		// The expected values follow the order of the concatenation: healthcount, agilitycount,
		// strengthcount, dexteritycount, luckcount and defensecount.
		assertEquals("31.5 0.15 7.0 4.35 2.5 1.8", base(player, Attributes.field_233818_a_) + " " + base(player, Attributes.field_233821_d_) + " "
				+ base(player, Attributes.field_233823_f_) + " " + base(player, Attributes.field_233825_h_) + " " + base(player, Attributes.field_233828_k_) + " "
				+ base(player, Attributes.field_233826_i_));
		// Health after respawn is 31.5, equal to the first attribute base set from healthcount.
		assertEquals(31.5f, player.getHealth());
	}
}
