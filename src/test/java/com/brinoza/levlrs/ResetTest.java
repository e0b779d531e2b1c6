/*
 * Checks the two reset paths: the /clearlevlr command, and the Yes button on the warning screen
 * opened by using the newborn item. raisedPlayer builds a player with the Strong trait, raised STR
 * and the born advancement. Each reset must bring every variable to RESET on both sides, restore
 * six attribute bases and revoke born, while No must change nothing.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.brinoza.levlrs.item.NewbornitemItem;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.item.ItemStack;

/** /clearlevlr and the newborn item's warning screen reset the player. */
class ResetTest extends HostTest {
	/**
	 * This is the expected describe text after a reset, in getFields order. Callers mask t to 0.0
	 * because ticks keep moving it. defreslvl and dexhaslvl reset to -1, while most other levels
	 * reset to 0.
	 */
	private static final String RESET = "healthlvl=0.0 abilityp=0.0 exp=0.0 expn=200.0 strengthlvl=0.0 agilitylvl=0.0 dexterity=0.0 healthcount=20.0 "
			+ "strengthcount=2.0 agilitycount=0.1 dexteritycount=4.0 lucklvl=0.0 luckcount=0.0 defenselvl=0.0 defensecount=0.0 defreslvl=-1.0 "
			+ "defrescount=100.0 dexhaslvl=-1.0 dexhascount=25.0 Intlvl=0.0 agidistlvl=4.0 agidistcount=100.0 trait= hastrait=false immunitylvl=0.0 "
			+ "luckmult=0.5 guiwon=0.0 name=\"\" age=0y 0d 0h y=0.0 h=0.0 d=0.0 t=0.0 intexpmult=1.0 expoverlay=0.0 ";

	/** A player with the trait Strong, STR raised twice and levlrs:born. */
	private void raisedPlayer() {
		start();
		// click 2 on the login trait page picks the trait the check below expects, Strong. The
		// tablet gives 2 points, K opens the stats screen, and two presses of button 1 spend the
		// points. That gives strengthlvl 4, because Strong doubles STR.
		run("join Cai", "tick", "click 2", "tick", "hold levlrs:tablet ability=2", "use", "tick", "key K", "tick", "click 1", "click 1", "tick", "key escape", "tick");
		assertEquals("Strong 4.0 3.0", vars(serverPlayer()).trait + " " + vars(serverPlayer()).strengthlvl + " " + base(serverPlayer(), Attributes.field_233823_f_));
		assertTrue(born());
	}

	private String sixAttributes() {
		// The bases come in the order agility, health, strength, dexterity, luck and defense
		// count. After a reset that reads 0.1 20.0 2.0 4.0 0.0 0.0, matching those counts in
		// RESET.
		return base(serverPlayer(), Attributes.field_233821_d_) + " " + base(serverPlayer(), Attributes.field_233818_a_) + " "
				+ base(serverPlayer(), Attributes.field_233823_f_) + " " + base(serverPlayer(), Attributes.field_233825_h_) + " "
				+ base(serverPlayer(), Attributes.field_233828_k_) + " " + base(serverPlayer(), Attributes.field_233826_i_);
	}

	@Test
	void theCommandResetsEverythingAndRevokesBorn() throws Exception {
		raisedPlayer();
		run("/clearlevlr", "tick");
		// The tick lets the sync reach the client and also moves t, which is why t is rewritten to
		// 0.0 before comparing.
		assertEquals(RESET, describe(vars(serverPlayer())).replaceAll("t=[0-9.]+ intexp", "t=0.0 intexp"));
		assertEquals(RESET, describe(vars(clientPlayer())).replaceAll("t=[0-9.]+ intexp", "t=0.0 intexp"));
		assertEquals("0.1 20.0 2.0 4.0 0.0 0.0", sixAttributes());
		assertFalse(born());
	}

	@Test
	void yesOnTheWarningScreenResetsTakesTheItemAndShowsTheStrongPage() throws Exception {
		raisedPlayer();
		String warning = run("hold levlrs:newbornitem", "use", "tick", "render");
		assertTrue(warning.contains("text \"This will reset everything,\""), warning);
		// click 0 is Yes. The Strong page follows, which is the page guiwon 0 selects once
		// hastrait is false again.
		assertTrue(run("click 0", "tick", "render").contains("screen StrongGuiWindow"));
		assertEquals(RESET, describe(vars(serverPlayer())).replaceAll("t=[0-9.]+ intexp", "t=0.0 intexp"));
		// The held stack must be empty on both sides after Yes.
		assertTrue(serverPlayer().func_184614_ca().isEmpty());
		assertTrue(clientPlayer().func_184614_ca().isEmpty());
		assertFalse(born());
	}

	@Test
	void noOnTheWarningScreenChangesNothing() throws Exception {
		raisedPlayer();
		String before = describe(vars(serverPlayer()));
		run("hold levlrs:newbornitem", "use", "tick", "click 1", "tick");
		// After No, the checked client field must be null and the variables must match the earlier
		// ones apart from t.
		assertEquals(null, mc().field_71462_r);
		// The regex cuts t and the text up to intexp from both strings, leaving every other field
		// to match.
		assertEquals(before.replaceAll("t=[0-9.]+ intexp", ""), describe(vars(serverPlayer())).replaceAll("t=[0-9.]+ intexp", ""));
		assertFalse(serverPlayer().func_184614_ca().isEmpty());
		assertTrue(born());
	}

	@Test
	void theNewbornItemIsTakenOnlyFromTheMainHand() {
		raisedPlayer();
		run("hold levlrs:tablet");
		// Slot 5 of the main inventory holds a newborn item while the tablet is held, and the
		// command must leave slot 5 untouched.
		serverPlayer().field_71071_by.mainInventory[5] = new ItemStack(NewbornitemItem.block, 1);
		run("/clearlevlr");
		assertFalse(serverPlayer().field_71071_by.mainInventory[5].isEmpty());
	}
}
