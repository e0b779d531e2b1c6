/*
 * Checks the life cycle of the player variables. fillEveryField gives every field a distinct
 * value, and describe compares the sets as text after a save and rejoin, after a sync packet,
 * after death and after a dimension change, on both the server and the client copy. Fake players
 * must get no variables.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.util.FakePlayer;

/** The player variables are attached, saved, read back, cloned and synced. */
class PlayerVariablesTest extends HostTest {
	@Test
	void variablesAreSavedAndReadBackOnTheNextJoin() throws Exception {
		start();
		run("join Alex", "tick 1000");
		fillEveryField(vars(serverPlayer()));
		String saved = describe(vars(serverPlayer()));
		run("quit");
		start();
		run("join Alex");
		assertEquals(saved, describe(vars(serverPlayer())));
		// The client knew none of these values before the restart, so a match shows they are sent
		// at login.
		assertEquals(saved, describe(vars(clientPlayer())), "sent to the client on login");
	}

	@Test
	void everyFieldReachesTheClientWithEachWrite() throws Exception {
		start();
		run("join Alex");
		fillEveryField(vars(serverPlayer()));
		vars(serverPlayer()).syncPlayerVariables(serverPlayer());
		// The packet is not handled within the sync call itself; the next tick delivers it.
		assertFalse(describe(vars(serverPlayer())).equals(describe(vars(clientPlayer()))), "not before the packet is handled");
		run("tick");
		// t is copied across because the tick advances the server's clock after the sync, and that
		// alone would make the texts differ.
		vars(serverPlayer()).t = vars(clientPlayer()).t;
		assertEquals(describe(vars(serverPlayer())), describe(vars(clientPlayer())));
	}

	@Test
	void deathClonesEveryFieldToTheNewPlayerAndItsClient() throws Exception {
		start();
		run("join Alex");
		ServerPlayerEntity before = serverPlayer();
		fillEveryField(vars(before));
		String filled = describe(vars(before));
		run("die");
		// Death must create a new server entity, so the match below shows the values were copied
		// rather than kept on the same object.
		assertTrue(before != serverPlayer(), "a new entity");
		assertEquals(filled, describe(vars(serverPlayer())));
		assertEquals(filled, describe(vars(clientPlayer())), "sent on respawn");
	}

	@Test
	void aDimensionChangeSendsTheValuesToTheNewClientPlayer() throws Exception {
		start();
		run("join Alex");
		fillEveryField(vars(serverPlayer()));
		run("dimension");
		assertEquals(describe(vars(serverPlayer())), describe(vars(clientPlayer())));
	}

	@Test
	void fakePlayersGetNoVariables() {
		start();
		run("join Alex");
		FakePlayer fake = new FakePlayer(mc().getIntegratedServer(), "[fake]");
		// FakePlayer extends ServerPlayerEntity, yet it must lack the capability while the real
		// server player has it.
		assertFalse(fake.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
		assertTrue(serverPlayer().getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
	}
}
