/*
 * Reports whether the entity's trait is Healthy, Fierce, Divine or Deity, the same traits
 * ImmupProcedure rewards with an extra immunity level; a missing or null entity gives false.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class ImmdotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Immdot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Trait holds a single string, so Healthy and the other three can never match at once, and
		// the negated equality is true when exactly one side matches: Healthy gives !(true ==
		// false), which is true, while any other trait gives !(false == false), which is false.
		return !((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait
						.equals("Healthy") == ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Fierce")
								|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Divine")
								|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Deity")));
	}
}
