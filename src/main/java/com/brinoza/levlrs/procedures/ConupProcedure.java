/*
 * Spends one ability point on the health stat of the entity in the "entity" dependency. If the
 * capability reports at least one point, it takes one point, adds 1 to healthlvl, adds 0.5 to an
 * entity attribute and adds 0.5 to healthcount. An entity whose trait is Blessed, Holy, Hero,
 * Divine or Deity gets those three increases a second time. Each field update reads the current
 * capability value again and then writes it back and syncs.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class ConupProcedure {
	/**
	 * Takes no return value, so callers can't tell whether a point was spent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing "entity" key logs a warning, but a key that is present with a null value
		// returns without logging.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Conup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// When the capability is absent, orElse gives a fresh PlayerVariables for the read, and
		// the ifPresent writes below do nothing.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp >= 1) {
			{
				// Each update reads the field through the capability and writes it back inside
				// ifPresent, then calls syncPlayerVariables, so one call can sync several times.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp - 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// healthlvl counts upgrades in steps of 1. The statement after this block reads a
				// value from an attribute instance, adds 0.5 and passes the sum back.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).healthlvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.healthlvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			(((LivingEntity) entity).func_110148_a(Attributes.field_233818_a_))
					.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233818_a_)).func_111125_b()
							+ 0.5);
			{
				// healthcount goes up by the same 0.5 as the attribute step above, so it keeps a
				// running total of what this procedure has added.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).healthcount + 0.5;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.healthcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Example: abilityp 3, healthlvl 4, healthcount 2 and trait "Hero" end as abilityp 2,
			// healthlvl 6, healthcount 3, with the attribute 1.0 higher.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Blessed")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Holy")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Hero")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Divine")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Deity")) {
				{
					// Reads the healthlvl that was already raised above, so the bonus stacks on
					// top of it.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).healthlvl + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.healthlvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				(((LivingEntity) entity).func_110148_a(Attributes.field_233818_a_))
						.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233818_a_)).func_111125_b()
								+ 0.5);
				{
					// Adds a second 0.5 to match the second attribute step just above.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).healthcount + 0.5;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.healthcount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
