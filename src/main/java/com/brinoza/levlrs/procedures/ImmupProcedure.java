/*
 * Spends one ability point to raise immunitylvl by one. Entities with the Healthy, Fierce, Divine
 * or Deity trait get one more level at no extra cost; these are the same four traits for which
 * ImmdotProcedure returns true. Each update rereads the capability, writes inside ifPresent and
 * syncs.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;

public class ImmupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Immup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// With fewer than one point, for example 0.5, nothing changes.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp >= 1) {
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp - 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The point has already been deducted and synced by the time this reread happens,
				// so the point is spent even when the capability is absent and this write does
				// nothing.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.immunitylvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Traits are matched exactly and case-sensitively through String.equals.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Healthy")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Fierce")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Divine")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Deity")) {
				// This rereads immunitylvl after the first increase, so a traited entity gains two
				// levels per point: from 8, one point gives 10, which reaches the lowest
				// ImmunityeffectProcedure threshold, while an untraited entity would need two
				// points.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.immunitylvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
