/*
 * Tests whether the entity's trait is Lucky, Holy, Satanic or Incarnation; a missing or null
 * entity gives false.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class LucdotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Lucdot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean logic = false;
		// The != acts as an either-or between "Lucky" and the other three traits. Trait "Holy"
		// gives false != true, so true. "Lucky" gives true != false, so true. Any other trait
		// gives false != false, so false.
		logic = (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Lucky")) != ((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Holy") || (entity
								.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Satanic")
								|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Incarnation")));
		return logic;
	}
}
