package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;

/** Right-clicking a tablet applies its NBT. */
class TabletTest extends HostTest {
	@Test
	void aTabletAddsItsPointsAndExpAndGoesOnCooldown() {
		start();
		// Main's hold stores 450, 3 and 40 in the tablet's NBT as doubles, and oneuse and totem as
		// booleans.
		run("join Alex", "tick", "key escape", "hold levlrs:tablet exp=450 ability=3 cooldown=40 oneuse=true totem=true");
		String used = run("use", "tick");
		// A right-click runs the item on the client and then on the server, so each side's copy of
		// the player is checked.
		for (PlayerEntity player : new PlayerEntity[]{serverPlayer(), clientPlayer()}) {
			assertEquals("3.0 450.0", vars(player).abilityp + " " + vars(player).exp);
			assertTrue(player.func_184614_ca().isEmpty(), "one use takes the tablet");
			assertTrue(player.func_184811_cZ().toString().contains("levlrs:tablet (39 ticks)"), player.func_184811_cZ().toString());
		}
		// With limit -1, n matches split the output into n + 1 parts, so this counts the animation
		// lines, and exactly one is expected.
		assertEquals(1, used.split("item activation animation: levlrs:tablet", -1).length - 1, "the totem plays on the client alone: " + used);
	}

	@Test
	void aOneUseTabletInTheOffHandTakesItselfAndNotTheMainHandItem() {
		start();
		run("join Alex", "tick", "key escape", "hold levlrs:newbornitem", "offhand levlrs:tablet ability=2 oneuse=true", "use", "tick");
		for (PlayerEntity player : new PlayerEntity[]{serverPlayer(), clientPlayer()}) {
			assertEquals("levlrs:newbornitem x1", player.func_184614_ca().toString());
			assertTrue(player.func_184586_b(Hand.OFF_HAND).isEmpty(), "one use takes the tablet from the off hand");
		}
	}

	@Test
	void withoutOneUseTheTabletStaysAndACooldownBlocksTheNextUse() {
		start();
		// One tick after the first use, the 5-tick cooldown is still running, so the second use is
		// skipped and only one point is added.
		run("join Alex", "tick", "key escape", "hold levlrs:tablet ability=1 cooldown=5", "use", "tick", "use", "tick");
		assertEquals(1, vars(serverPlayer()).abilityp);
		assertFalse(serverPlayer().func_184614_ca().isEmpty());
		run("tick 5", "use", "tick");
		assertEquals(2, vars(serverPlayer()).abilityp);
	}
}
