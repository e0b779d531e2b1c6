/*
 * Steps the trait page index guiwon back by one and wraps 0 around to 8, writing through the
 * capability and syncing to the client. OpentraitguiProcedure reads the same index to choose which
 * page to open.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

/**
 * Turns the trait page back: guiwon goes down by one, and from 0 wraps to 8.
 */
public class LefttraitguiProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Lefttraitgui!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double guiwon = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon;
		// From 3 the index becomes 2, and from 0 it becomes 8. A value below 0 or above 8 is left
		// as it is, and so is a fraction between 0 and 1 such as 0.5, since it matches neither
		// branch.
		if (guiwon >= 1 && guiwon <= 8) {
			double _setval = guiwon - 1;
			entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.guiwon = _setval;
				capability.syncPlayerVariables(entity);
			});
		} else if (guiwon == 0) {
			double _setval = 8;
			entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.guiwon = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
