/*
 * Checks the stats screen and the point procedures behind its buttons. openStats joins, closes the
 * login screen with escape and opens the stats screen with K. Tests then set variables directly
 * and either click buttons or call procedures, checking abilityp, the levels, their counts and
 * their milestones. MainWhileThisGUIIsOpenTickProcedure turns exp into points only while the
 * screen is open, and the last test reads which rows show the doubling marker for each trait.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import com.brinoza.levlrs.procedures.AgiupProcedure;
import com.brinoza.levlrs.procedures.ConupProcedure;
import com.brinoza.levlrs.procedures.DefupProcedure;
import com.brinoza.levlrs.procedures.DexupProcedure;
import com.brinoza.levlrs.procedures.IntupProcedure;
import com.brinoza.levlrs.procedures.LucupProcedure;
import com.brinoza.levlrs.procedures.MainWhileThisGUIIsOpenTickProcedure;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

/** The stats key opens the stats screen, whose buttons spend points and which turns exp into points. */
class StatsScreenTest extends HostTest {
	private void openStats() {
		start();
		// The first escape closes the screen shown at login, so K opens the stats screen on its
		// own.
		run("join Alex", "tick", "key escape", "key K", "tick");
	}

	@Test
	void theStatsKeyOpensTheScreenWhoseButtonSpendsAPoint() {
		openStats();
		vars(serverPlayer()).abilityp = 2;
		String screen = run("tick", "render");
		assertTrue(screen.contains("screen MainGuiWindow"), screen);
		// The point count is drawn as text at a fixed position, and 2 matches the abilityp just
		// set.
		assertTrue(screen.contains("text \"2\" at 206,67"), "the points: " + screen);
		assertTrue(screen.contains("bind texture levlrs:textures/modguistats.png (found)"), screen);
		// click 0 and click 6 spend the two points. healthlvl and Intlvl each reach 1, and the
		// last value checked reads 20.5 on both sides.
		run("click 0", "click 6", "tick");
		for (PlayerEntity player : new PlayerEntity[]{serverPlayer(), clientPlayer()}) {
			assertEquals("0.0 1.0 1.0 20.5", vars(player).abilityp + " " + vars(player).healthlvl + " " + vars(player).Intlvl + " " + player.func_110138_aP());
		}
		run("key escape", "tick");
		assertEquals(null, mc().field_71462_r);
		assertEquals(serverPlayer().field_71069_bz, serverPlayer().field_71070_bA);
	}

	@Test
	void expTurnsIntoPointsOnlyWhileTheScreenIsOpen() {
		start();
		run("join Alex", "tick", "key escape", "tick");
		vars(serverPlayer()).exp = 450;
		// Three ticks with the screen closed must convert nothing.
		run("tick 3");
		assertEquals(0, vars(serverPlayer()).abilityp);
		run("key K", "tick 3");
		LevlrsModVariables.PlayerVariables stats = vars(serverPlayer());
		// Starting from 450 exp with expn at 200: 450 − 200 leaves 250 and expn becomes 205; 250 −
		// 205 leaves 45 and expn becomes 210.125, a factor of 1.025 each time. 45 is below
		// 210.125, so the result is two points. Rounding to three places hides floating-point
		// noise.
		assertEquals("2.0 45.0 210.125", stats.abilityp + " " + Math.round(stats.exp * 1000) / 1000.0 + " " + Math.round(stats.expn * 1000) / 1000.0);
	}

	@Test
	void intelligenceOverHundredGivesTwoPointsALevel() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables stats = vars(serverPlayer());
		stats.Intlvl = 100;
		stats.exp = 200;
		// Intlvl 100 with 200 exp gives one point. At Intlvl 101, 205 exp gives two more, for 3 in
		// total, which places the doubling above 100.
		MainWhileThisGUIIsOpenTickProcedure.executeProcedure(deps(serverPlayer()));
		stats.Intlvl = 101;
		stats.exp = 205;
		MainWhileThisGUIIsOpenTickProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals(3, stats.abilityp);
	}

	@Test
	void noPointsChangeNothing() {
		start();
		run("join Alex", "tick", "key escape", "key K", "tick");
		String before = run("info");
		// With no points, every button from 0 to 7 must leave the info output unchanged apart from
		// t.
		run("click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6", "click 7", "tick");
		assertEquals(before.replaceAll("t=[0-9.]+", ""), run("info").replaceAll("t=[0-9.]+", ""));
	}

	@Test
	void aDoublingTraitAddsTwiceForOnePoint() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables stats = vars(serverPlayer());
		stats.abilityp = 2;
		stats.trait = "Divine";
		// Divine doubles CON, so one point raises healthlvl by 2 and healthcount from 20 to 21.
		// Industrious doubles INT, so the second point brings Intlvl to 2.
		ConupProcedure.executeProcedure(deps(serverPlayer()));
		stats.trait = "Industrious";
		IntupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("0.0 2.0 21.0 21.0 2.0", stats.abilityp + " " + stats.healthlvl + " " + stats.healthcount + " "
				+ base(serverPlayer(), Attributes.field_233818_a_) + " " + stats.Intlvl);
	}

	@Test
	void theAgilityDistanceStepsAtTheCountAndOneAbove() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables stats = vars(serverPlayer());
		stats.abilityp = 3;
		stats.agilitylvl = 99;
		// From 99, one point reaches 100, so agidistlvl becomes 11 and agidistcount 125. Later,
		// 126 is one above the count of 125, so agidistlvl becomes 12 and agidistcount 150.
		AgiupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("100.0 125.0 11.0", stats.agilitylvl + " " + stats.agidistcount + " " + stats.agidistlvl);
		stats.agilitylvl = 125;
		AgiupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("126.0 150.0 12.0", stats.agilitylvl + " " + stats.agidistcount + " " + stats.agidistlvl);
		// 127 is neither a count value nor one above it, so only agilitylvl moves.
		AgiupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("127.0 150.0 12.0", stats.agilitylvl + " " + stats.agidistcount + " " + stats.agidistlvl);
	}

	@Test
	void defenseAndDexterityMilestones() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables stats = vars(serverPlayer());
		stats.abilityp = 3;
		stats.defenselvl = 99;
		// Raising defenselvl from 99 to 100 gives defrescount 200 and defreslvl 0. Raising
		// dexterity from 24 through 25 to 26 gives dexhascount 50 and dexhaslvl 0. The three calls
		// use up the three points.
		DefupProcedure.executeProcedure(deps(serverPlayer()));
		stats.dexterity = 24;
		DexupProcedure.executeProcedure(deps(serverPlayer()));
		DexupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("100.0 200.0 0.0 26.0 50.0 0.0", stats.defenselvl + " " + stats.defrescount + " " + stats.defreslvl + " " + stats.dexterity + " "
				+ stats.dexhascount + " " + stats.dexhaslvl);
	}

	@Test
	void luckAboveFiftyLowersTheMultiplierAndAtFiftyResetsIt() {
		start();
		run("join Alex");
		LevlrsModVariables.PlayerVariables stats = vars(serverPlayer());
		stats.abilityp = 3;
		stats.lucklvl = 50;
		// Two points take lucklvl from 50 to 52, after which luckmult must be 0.99. A point from
		// 49 to 50 must then set it back to 1.
		LucupProcedure.executeProcedure(deps(serverPlayer()));
		LucupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals(0.99, stats.luckmult, 1e-9);
		stats.lucklvl = 49;
		LucupProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals(1, stats.luckmult);
	}

	@Test
	void eachMarkerShowsForItsTraits() {
		openStats();
		String[] rows = {"CON", "STR", "AGI", "DEX", "LUC", "DEF", "INT", "IMM"};
		String[][] expected = {{"", ""}, {"Strong", "STR"}, {"Quick", "AGI"}, {"Intelligent", "INT"}, {"Coordinated", "DEX"}, {"Lucky", "LUC"},
				{"Blessed", "CON"}, {"Durable", "DEF"}, {"Healthy", "IMM"}, {"Athletic", "STR AGI"}, {"Industrious", "DEX INT"}, {"Holy", "CON LUC"},
				{"Fierce", "DEF IMM"}, {"Hero", "CON STR AGI"}, {"Demon", "STR AGI INT"}, {"Divine", "CON STR AGI IMM"}, {"Satanic", "STR LUC DEF INT"},
				{"Incarnation", "STR DEX LUC DEF"}, {"Deity", "CON STR AGI IMM"}};
		// Each marker is a 4x4 blit at x 125, and its y picks the row by (y − 89) / 15, so 89 is
		// CON, 104 is STR and 194 is IMM.
		Pattern marker = Pattern.compile("blit levlrs:textures/modgui2times.png at 125,(\\d+) size 4x4");
		for (String[] row : expected) {
			// Only the client's trait is set, because the markers are drawn from the client copy.
			vars(clientPlayer()).trait = row[0];
			Matcher found = marker.matcher(run("render"));
			List<String> shown = new ArrayList<>();
			while (found.find())
				shown.add(0, rows[(Integer.parseInt(found.group(1)) - 89) / 15]);
			assertEquals(row[1], String.join(" ", shown), row[0]);
		}
	}
}
