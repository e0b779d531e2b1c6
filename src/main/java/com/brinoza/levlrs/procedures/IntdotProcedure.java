/*
 * Checks whether the entity's stored trait matches one of four exact, case-sensitive names, and
 * returns false when no entity is supplied.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * True when the entity's trait doubles INT: Intelligent, Industrious, Demon or Satanic.
 */
public class IntdotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A null value returns false either way; the warning is logged only when the key is
		// absent, not when it maps to null.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Intdot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each test re-reads the capability, falling back to a fresh PlayerVariables when it is
		// absent. || stops at the first match, so a trait of "Demon" checks three names and never
		// reaches "Satanic".
		return (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Intelligent")
				|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Industrious")
				|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Demon")
				|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Satanic");
	}
}
