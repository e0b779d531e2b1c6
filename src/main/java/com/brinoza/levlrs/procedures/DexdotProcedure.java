/*
 * Answers whether the entity's stored trait is one of Coordinated, Industrious or Incarnation. A
 * missing or null entity gives false.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class DexdotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Dexdot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean logic = false;
		// Only one name can match, so the sides differ exactly for those three traits. For
		// example, "Industrious" gives false == true, and "Hero" gives false == false.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Coordinated") == ((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Industrious") || (entity
								.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Incarnation"))) {
			// Equal sides mean none of the three names matched.
			logic = false;
		} else {
			logic = true;
		}
		return logic;
	}
}
