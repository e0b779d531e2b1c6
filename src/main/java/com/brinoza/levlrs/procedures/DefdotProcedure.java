/*
 * Answers whether the entity's stored trait is one of Durable, Fierce, Satanic or Incarnation.
 * These are the traits that get the doubled defense upgrade in DefupProcedure.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class DefdotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// With no usable entity it returns false, the same result as a non-matching trait.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Defdot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean logic = false;
		// A trait string can equal at most one of these names, so the two sides are unequal
		// exactly when the trait is one of the four. For example, "Durable" gives true == false,
		// and "Holy" gives false == false.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Durable") == ((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Fierce")
						|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Satanic")
						|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Incarnation"))) {
			// Both sides match only when the trait is none of the four, so the result is false.
			logic = false;
		} else {
			logic = true;
		}
		return logic;
	}
}
