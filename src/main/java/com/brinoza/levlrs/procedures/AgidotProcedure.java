/*
 * Returns true when the player's capability trait is Quick, Athletic, Hero, Divine, Deity or
 * Demon. It returns false for any other trait, and also when the entity dependency is missing or
 * null.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class AgidotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Agidot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean logic = false;
		// The test compares 'trait is Quick' with 'trait is one of the other five', and logic is
		// true when the two sides differ. A trait can match only one name, so the sides differ
		// only for those six. Quick gives true against false, so logic is true. Hero gives false
		// against true, also true. Any other trait gives false on both sides, so logic is false.
		if ((((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Quick")) == (((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Athletic") ||
						(entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Hero")
						||
						(entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Divine")
						||
						(entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Deity")
						||
						(entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Demon"))))) {
			logic = false;
		} else {
			logic = true;
		}
		return logic;
	}
}
