/*
 * Spends an ability point on intelligence. When abilityp is at least 1, it lowers abilityp by one
 * and raises Intlvl by one, then raises Intlvl once more if IntdotProcedure returns true for the
 * same entity. Each write goes through the capability and is followed by syncPlayerVariables, so
 * the client copy follows every step.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * Spends one ability point to add 1 Intlvl, or 2 for the traits IntdotProcedure marks.
 */
public class IntupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key is logged, but a key mapped to null returns silently; either way nothing
		// changes.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Intup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// When the capability is absent, the reads fall back to a fresh PlayerVariables and every
		// ifPresent write is skipped, so no value changes.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp >= 1) {
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp - 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Each block reads the current value just before it writes, so the later +1 builds
				// on this one: Intlvl 0 becomes 1 here and 2 after it for a doubling trait, all
				// for a single point.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).Intlvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Intlvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// IntdotProcedure gets a dependency map of the same shape, and a true answer costs no
			// extra point.
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			if (IntdotProcedure.executeProcedure($_dependencies)) {
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).Intlvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Intlvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
