/*
 * Checks that starting the host registers the capability, the items, the eleven screens and the
 * two key bindings. It also checks that a joined player's age is zero after three ticks and that
 * the /clearlevlr command is known.
 */
package com.brinoza.levlrs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.brinoza.levlrs.item.NewbornitemItem;

import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.client.registry.ClientRegistry;

/** The host builds the mod and its elements, channel, capability and subscribers. */
class ModLoadingTest extends HostTest {
	@Test
	void theHostLoadsTheModWithItsElements() {
		start();
		assertNotNull(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY);
		assertNotNull(ModLoader.getRegistered(new ResourceLocation("levlrs:tablet")));
		// The item registered under levlrs:newbornitem must equal NewbornitemItem.block.
		assertEquals(ModLoader.getRegistered(new ResourceLocation("levlrs:newbornitem")), NewbornitemItem.block);
		for (String screen : new String[]{"main", "warningclear", "strong", "quick", "intelligent", "coordinated", "lucky", "blessed", "durable", "healthy", "random"})
			assertNotNull(ModLoader.getRegistered(new ResourceLocation("levlrs", screen)), screen);
		// The joined string also fixes the order in which the two keys were registered.
		assertEquals("key.levlrs.stats=75 key.levlrs.lightspeed=86", ClientRegistry.KEY_BINDINGS.stream()
				.map((KeyBinding key) -> key.getKeyDescription() + "=" + key.getKey().func_197937_c()).collect(Collectors.joining(" ")));
		String out = run("join Ann", "tick 3", "info");
		// Three ticks are far below the 1000 that make an hour, so the age text is still all zero.
		assertTrue(out.contains("age=\"0y 0d 0h\""), out);
		// An unknown command would print Unknown command; any other output passes.
		assertFalse(run("/clearlevlr").contains("Unknown command"));
	}
}
