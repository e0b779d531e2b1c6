/*
 * Plays the trait pages that a player who joins without a trait sees: button 0 moves forward,
 * button 1 moves back and button 2 picks the trait shown. The tests check that the pick reaches
 * both sides, is saved and cannot be repeated, and that a random pick is always one of the
 * eighteen trait names.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import com.brinoza.levlrs.procedures.BegintraitguiProcedure;
import com.brinoza.levlrs.procedures.RanomtraitProcedure;


/** A player without a trait chooses one on the trait pages, once. */
class TraitChoiceTest extends HostTest {
	@Test
	void beginGivesTheTraitShownGrantsBornAndCloses() {
		start();
		assertTrue(run("join Bea", "tick", "render").contains("screen StrongGuiWindow \"Strong\""));
		// Three forward steps from Strong reach the page showing Coordinated, and one step back
		// then lands on Intelligent.
		assertTrue(run("click 0", "tick", "click 0", "tick", "click 0", "tick", "render").contains("text \"Coordinated\""));
		assertTrue(run("click 1", "tick", "render").contains("screen IntelligentGuiWindow \"Intelligent\""));
		run("click 2", "tick");
		assertEquals("Intelligent Intelligent", vars(serverPlayer()).trait + " " + vars(clientPlayer()).trait);
		assertTrue(born());
		assertNull(mc().field_71462_r);
		run("quit");
		// quit saves the server, so the second start finds Bea with her trait already set.
		start();
		assertFalse(run("join Bea", "tick", "render").contains("screen"), "no page once a trait is chosen");
		assertTrue(born(), "saved with the player");
	}

	@Test
	void thePagesWrapAround() {
		start();
		// Going back from the first page wraps to the Random page, and going forward from it
		// returns to Strong.
		assertTrue(run("join Bea", "tick", "click 1", "tick", "render").contains("screen RandomGuiWindow"));
		assertTrue(run("click 0", "tick", "render").contains("screen StrongGuiWindow"));
		assertTrue(run("click 0", "tick", "click 0", "tick", "click 0", "tick", "click 0", "tick", "click 0", "tick", "render")
				.contains("screen BlessedGuiWindow \"Blessed\""));
	}

	@Test
	void beginASecondTimeChangesNothing() {
		start();
		run("join Bea", "tick", "click 2", "tick");
		vars(serverPlayer()).guiwon = 1;
		BegintraitguiProcedure.executeProcedure(deps(serverPlayer()));
		assertEquals("Strong", vars(serverPlayer()).trait);
	}

	@Test
	void randomGivesOneOfTheEighteenTraits() {
		start();
		run("join Bea");
		Set<String> traits = new HashSet<>(Arrays.asList("Strong", "Quick", "Intelligent", "Coordinated", "Lucky", "Blessed", "Durable", "Healthy",
				"Athletic", "Industrious", "Holy", "Fierce", "Hero", "Demon", "Divine", "Satanic", "Incarnation", "Deity"));
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < 300; i++) {
			RanomtraitProcedure.executeProcedure(deps(serverPlayer()));
			assertTrue(traits.contains(vars(serverPlayer()).trait), vars(serverPlayer()).trait);
			seen.add(vars(serverPlayer()).trait);
		}
		// Only 8 distinct traits are required out of 300 draws, so the test still passes if rare
		// traits never come up.
		assertTrue(seen.size() >= 8, "the common ones come up: " + seen);
	}
}
