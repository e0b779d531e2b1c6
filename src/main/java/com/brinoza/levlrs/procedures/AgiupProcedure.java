/*
 * Spends one ability point to raise an entity's agility. It lowers abilityp by one, raises
 * agilitylvl by one, and adds 0.0025 both to a living-entity attribute value and to agilitycount.
 * When the new level reaches the agidistcount threshold, it moves that threshold up by 25 and adds
 * one to agidistlvl. Entities with one of six listed traits get a second level and another 0.0025
 * on top. Every field change goes through the player-variables capability and is synced at once,
 * and each read fetches the capability again so that it sees the earlier writes.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class AgiupProcedure {
	/**
	 * Expects the map to hold a non-null Entity under "entity". A missing key logs a warning,
	 * while a key mapped to null returns silently. The entity is later cast to LivingEntity
	 * without a type check, so callers must pass a living entity.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Agiup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Nothing happens unless at least one ability point is available. If the capability is
		// absent, every read falls back to a fresh PlayerVariables and every ifPresent write below
		// is skipped.
		if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp) >= 1) {
			{
				double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp) - 1;
				// The write is synced inside ifPresent, and the next block reads the capability
				// again, so later reads see the value just stored.
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).agilitylvl) + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.agilitylvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			((LivingEntity) entity).func_110148_a(Attributes.field_233821_d_).func_111128_a(
					((LivingEntity) entity).func_110148_a(Attributes.field_233821_d_).func_111125_b() + 0.0025);
			{
				// agilitycount rises by the same 0.0025 just added to the attribute value through
				// func_111128_a, so it holds the running total of those additions.
				double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).agilitycount) + 0.0025;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.agilitycount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This check runs after the first level increment but before any trait bonus, so it
			// sees only the +1 step. A match on agidistcount + 1 also catches a level that stepped
			// past the threshold. For example, with agidistcount 25 and the trait Quick, level 23
			// becomes 24 here (no match) and 25 after the bonus. On the next call the level reads
			// 26 here, which equals 25 + 1, so it matches. Whole-number steps keep these double
			// comparisons exact.
			if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).agilitylvl) == ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).agidistcount)
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).agilitylvl) == ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LevlrsModVariables.PlayerVariables())).agidistcount) + 1) {
				{
					// The threshold moves 25 levels up, for example from 25 to 50, and agidistlvl
					// counts one more step.
					double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).agidistcount) + 25;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.agidistcount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl) + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.agidistlvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// Six trait names earn a bonus, and equals is called on the stored trait, so that
			// string must be non-null. The bonus comes after the threshold check, so the check
			// never sees this extra level within the same call.
			if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Quick")
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Athletic")
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Hero")
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Divine")
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Deity")
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Demon")) {
				{
					// This is the second agilitylvl step for the listed traits. Such a call raises
					// the level by 2 in total, and the attribute value and agilitycount by 0.005
					// each.
					double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).agilitylvl) + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.agilitylvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				((LivingEntity) entity).func_110148_a(Attributes.field_233821_d_).func_111128_a(
						((LivingEntity) entity).func_110148_a(Attributes.field_233821_d_).func_111125_b() + 0.0025);
				{
					double _setval = ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).agilitycount) + 0.0025;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.agilitycount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
