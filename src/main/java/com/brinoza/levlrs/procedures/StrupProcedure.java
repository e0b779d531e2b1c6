/*
 * Spends one ability point to raise the entity's strength. It decrements abilityp, increments
 * strengthlvl, and adds 0.5 both to an attribute on the living entity and to strengthcount. It
 * repeats the level, attribute and count gains once more when the trait is one of the same eight
 * names StrdotProcedure tests. Each stored change reads the current value, writes it through the
 * capability and syncs, one after another, so later reads see earlier writes. Nothing happens
 * unless abilityp is at least 1.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class StrupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Strup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Points below 1 do not qualify: abilityp 0.5 leaves everything unchanged, while 1.5
		// becomes 0.5 after one call.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp >= 1) {
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp - 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.abilityp = _setval;
							// Every field write is followed by its own sync, so a call syncs the
							// entity up to five times.
							capability.syncPlayerVariables(entity);
						});
			}
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).strengthlvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.strengthlvl = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			((LivingEntity) entity).func_110148_a(Attributes.field_233823_f_)
					.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233823_f_))
							.func_111125_b() + 0.5);
			{
				// The attribute step above casts the entity to LivingEntity, so the procedure
				// expects a living entity; strengthcount records the same 0.5 that was added to
				// the attribute.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).strengthcount + 0.5;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.strengthcount = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Strong")
					|| ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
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
							.orElse(new LevlrsModVariables.PlayerVariables())).trait).equals("Incarnation")) {
				{
					// strengthlvl is read again here and already holds the earlier +1, because
					// ifPresent runs the write immediately. Example: strengthlvl 4 and
					// strengthcount 2.0 with trait "Hero" end at 6 and 3.0, with the attribute up
					// by 1.0 in total; any trait outside the list ends at 5 and 2.5, with the
					// attribute up by 0.5.
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).strengthlvl + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.strengthlvl = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
				((LivingEntity) entity).func_110148_a(Attributes.field_233823_f_)
						.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233823_f_))
								.func_111125_b() + 0.5);
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).strengthcount + 0.5;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.strengthcount = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
