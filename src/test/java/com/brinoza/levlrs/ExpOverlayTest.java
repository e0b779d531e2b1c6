/*
 * Checks that the HUD draws the exp overlay from the saved expoverlay value and draws nothing
 * while that value is 0.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** The HUD shows the exp overlay while expoverlay is not 0. */
class ExpOverlayTest extends HostTest {
	@Test
	void theHudShowsTheSavedOverlayAndNothingAtZero() {
		start();
		run("join Eve", "tick");
		assertFalse(run("render").contains("EXP"));
		// 12.9 is set, saved by quitting and read back after a new start. It must show as +12,
		// with the fraction dropped, and appear only once per render.
		vars(serverPlayer()).expoverlay = 12.9;
		run("quit");
		start();
		String hud = run("join Eve", "render");
		assertTrue(hud.contains("text \"+12 EXP\" at 194,129 colour ff3333ff"), hud);
		assertTrue(hud.indexOf("+12 EXP") == hud.lastIndexOf("+12 EXP"), "once a frame");
	}
}
