/*
 * Reports whether an entity's stored trait string is one of five names: Blessed, Holy, Hero,
 * Divine or Deity.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class CondotProcedure {
	/**
	 * Returns false when the entity key is missing or null, and logs a warning only when the key
	 * is absent.
	 */
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Condot!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		boolean logic = false;
		// True when the "Blessed" check differs from whether the trait is Holy, Hero, Divine or Deity
		logic = (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Blessed")) != ((((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Holy"))
						|| (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Hero"))
								|| (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Divine"))
										|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Deity")))))));
		// Because trait holds one string, at most one comparison is true. Blessed gives true !=
		// false and Holy gives false != true, so both are true. Any other trait, including the
		// empty string, gives false != false, which is false. An entity without the capability is
		// tested against a fresh PlayerVariables.
		return logic;
	}
}
