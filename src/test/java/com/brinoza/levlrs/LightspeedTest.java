/*
 * Checks the lightspeed key. With agilitylvl 100 on both sides, pressing V and ticking moves the
 * player along the look direction on the server and the client alike, stopping before a block in
 * the way; at 99 nothing moves.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.PlayerEntity;

/** The lightspeed key moves a fast enough player along its look, stopped in front of blocks. */
class LightspeedTest extends HostTest {
	private String positions() {
		String text = "";
		// Lists the server player's three position values and then the client's, so one string
		// checks that both sides agree.
		for (PlayerEntity player : new PlayerEntity[]{serverPlayer(), clientPlayer()})
			text += player.func_226277_ct_() + " " + player.func_226278_cu_() + " " + player.func_226281_cx_() + "; ";
		return text;
	}

	@Test
	void agilityHundredMovesAlongTheLookUntilInFrontOfABlock() {
		start();
		run("join Dov", "tick", "key escape", "tick", "look 0 0");
		vars(serverPlayer()).agilitylvl = 100;
		vars(clientPlayer()).agilitylvl = 100;
		run("key V", "tick");
		assertEquals("0.0 65.0 9.0; 0.0 65.0 9.0; ", positions());
		run("look -90 0", "setblock 5 66 9", "key V", "tick");
		// With a block placed at 5 in the path, the player ends at 4.0, the block before it,
		// rather than inside it.
		assertEquals("4.0 66.0 9.0; 4.0 66.0 9.0; ", positions(), "lands in front of the block, not inside it");
	}

	@Test
	void belowHundredNothingMoves() {
		start();
		run("join Dov", "tick", "key escape", "tick");
		vars(serverPlayer()).agilitylvl = 99;
		vars(clientPlayer()).agilitylvl = 99;
		run("key V", "tick");
		// At 99 the player is still at the spawn position it joined at.
		assertEquals("0.5 64.0 0.5; 0.5 64.0 0.5; ", positions());
	}
}
