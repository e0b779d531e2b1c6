/*
 * Converts stored experience into ability points once exp reaches the threshold expn, at most one
 * level per call. The surplus carries over, one extra point is granted when Intlvl is over 100,
 * and the threshold then grows by 2.5%.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class MainWhileThisGUIIsOpenTickProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure MainWhileThisGUIIsOpenTick!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Because only one level is taken per call, a large exp stock is worked off over several
		// calls. Example: exp 250 with expn 100 leaves exp 150 and expn 102.5; the next call
		// leaves exp 47.5 and expn 105.0625, and the third call does nothing. With expn at 0, any
		// non-negative exp passes, exp and expn stay unchanged, and every call adds an ability
		// point.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).exp >= (entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).expn) {
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).exp
						- (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).expn;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.exp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).Intlvl > 100) {
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).abilityp + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.abilityp = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			{
				// The threshold grows only after the subtraction above, so each level is paid for
				// at the old expn.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).expn * 1.025;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.expn = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
