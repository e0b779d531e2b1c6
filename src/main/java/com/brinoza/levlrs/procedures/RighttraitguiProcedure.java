/*
 * Steps a per-player counter, guiwon, held in the player-variables capability through 0 to 8 in a
 * loop, syncing the player after each write. Each condition reads the stored value again, and the
 * else-if chain lets at most one branch write per call.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class RighttraitguiProcedure {
	// advances guiwon by one, wrapping from 8 back to 0
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning; a null value returns without touching guiwon.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Righttraitgui!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// guiwon is a double compared with ==, so only the exact whole numbers 0 to 8 match; a
		// value such as 9 or 2.5 falls through every branch and stays unchanged. Without the
		// capability, orElse supplies a new PlayerVariables to decide the branch, but the
		// ifPresent write then does nothing.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 0) {
			{
				double _setval = 1;
				// The value changes right away inside ifPresent, so if the checks below were
				// separate ifs instead of else-if, later conditions would see the new value and
				// the counter would advance more than one step.
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 1) {
			{
				double _setval = 2;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 2) {
			{
				double _setval = 3;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 3) {
			{
				// Reached when guiwon is 3: the checks for 0, 1 and 2 failed, so 3 becomes 4.
				double _setval = 4;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 4) {
			{
				double _setval = 5;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 5) {
			{
				double _setval = 6;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 6) {
			{
				double _setval = 7;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 7) {
			{
				double _setval = 8;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon == 8) {
			{
				// Returning to 0 makes the ninth call after a start at 0 land back on 0, so nine
				// values cycle.
				double _setval = 0;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.guiwon = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
