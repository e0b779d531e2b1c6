/*
 * Returns true only when the entity's expoverlay capability value is nonzero; a missing or null
 * entity gives false, and an entity without the capability is judged against a newly built
 * PlayerVariables.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class ExpoverlayDisplayOverlayIngameProcedure {
	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure ExpoverlayDisplayOverlayIngame!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		return (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).expoverlay != 0;
	}
}
