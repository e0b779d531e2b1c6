/*
 * Answers whether the entity's stored trait is one of eight names, returning false when the entity
 * dependency is absent. It reads the player-variables capability and, when that is missing, falls
 * back to a fresh default instance instead of failing.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class StrdotProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A key mapped to null returns false silently; only a key that is absent altogether also
		// logs the warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Strdot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The test below compares the "Strong" check with the OR of the other seven using == and
		// negates it, which acts as XOR; since a string equals at most one name, the result is
		// true for any of the eight. Example: "Hero" gives !(false == true) = true; a name outside
		// the list gives !(false == false) = false.
		boolean logic = false;
		// True when the trait is one of the strength-boosting traits
		logic = !(((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Strong") == (((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Athletic")
						|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Hero")
						|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Divine")
						|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Deity")
						|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Demon")
						|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Satanic")
						|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait)
								.equals("Incarnation")));
		return logic;
	}
}
