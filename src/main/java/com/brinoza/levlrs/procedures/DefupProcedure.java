/*
 * Spends one ability point on the defense stat of the entity in the "entity" dependency. It adds 1
 * to defenselvl, adds 0.3 to an entity attribute and adds 0.3 to defensecount. When the new level
 * reaches a defrescount threshold, it moves the threshold up by 100 and raises defreslvl. Only
 * after that check does it give Durable, Fierce, Satanic and Incarnation entities a second level
 * and 0.3 step. Each update reads the current capability value, then writes it and syncs.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class DefupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a present null value returns without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Defup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Spending needs a whole point. With abilityp 0.5 nothing changes.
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
				// The threshold check further down sees this single step only, because the trait
				// bonus comes after it.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).defenselvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.defenselvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			(((LivingEntity) entity).func_110148_a(Attributes.field_233826_i_))
					.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233826_i_)).func_111125_b()
							+ 0.3);
			{
				// defensecount tracks the same 0.3 that the statement above adds to the attribute.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).defensecount + 0.3;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.defensecount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Because both defrescount and defrescount + 1 match, a level landing on either value
			// triggers the raise. Example: with defrescount 100, a trait-boosted entity checked at
			// levels 99 and 101 still triggers at 101.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).defenselvl == (entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).defrescount
							|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LevlrsModVariables.PlayerVariables())).defenselvl == (entity
											.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LevlrsModVariables.PlayerVariables())).defrescount + 1) {
				{
					// Pushes the next threshold 100 levels higher, so each threshold fires once.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).defrescount + 100;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defrescount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// defreslvl counts how many thresholds have been reached.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).defreslvl + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defreslvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// This uses the same trait set that DefdotProcedure tests.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Durable")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Fierce")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Satanic")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Incarnation")) {
				{
					// Example: defenselvl 4 with trait "Fierce" ends at 6, and defensecount rises
					// by 0.6 in all.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).defenselvl + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defenselvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				(((LivingEntity) entity).func_110148_a(Attributes.field_233826_i_)).func_111128_a(
						(((LivingEntity) entity).func_110148_a(Attributes.field_233826_i_)).func_111125_b() + 0.3);
				{
					// The second 0.3 matches the second attribute step just above.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).defensecount + 0.3;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.defensecount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
