/*
 * Spends one ability point from the entity's player-variables capability to raise dexterity by
 * one, adding 0.05 both to the value of the Attributes.field_233825_h_ attribute and to
 * dexteritycount. After that gain it checks whether dexterity has hit the dexhascount milestone;
 * if so, the milestone moves up by 25 and dexhaslvl goes up by one. Entities with the Coordinated,
 * Industrious or Incarnation trait then get a second, free gain of the same size.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class DexupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning, while a key mapped to null returns silently; in both cases
		// nothing is changed.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Dexup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Nothing happens unless at least one whole point is available; a balance of 0.5, for
		// example, fails this test and stays as it is.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp >= 1) {
			{
				// The read falls back to a newly built PlayerVariables when the capability is
				// missing, but the write runs inside ifPresent, so an entity without the
				// capability is never changed.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp - 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).dexterity + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dexterity = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			((LivingEntity) entity).func_110148_a(Attributes.field_233825_h_)
					.func_111128_a(((LivingEntity) entity).func_110148_a(Attributes.field_233825_h_).func_111125_b()
							+ 0.05);
			{
				// The cast just above has no instanceof check, so this path needs a LivingEntity;
				// dexteritycount grows by the same 0.05 and so keeps pace with the total added to
				// that attribute.
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).dexteritycount + 0.05;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dexteritycount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This check runs before the trait bonus, so a traited entity can pass the milestone
			// by two, and the +1 case catches that: with dexhascount 25 and dexterity 23, this
			// call checks 24 and ends at 25, and the next call checks 26, which matches 25 + 1.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).dexterity == (entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).dexhascount || (entity
									.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LevlrsModVariables.PlayerVariables())).dexterity == (entity
											.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LevlrsModVariables.PlayerVariables())).dexhascount + 1) {
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).dexhascount + 25;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dexhascount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).dexhaslvl + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dexhaslvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			// The bonus repeats the dexterity, attribute and dexteritycount gains without spending
			// a second point, so these traits get two dexterity per point.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Coordinated")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Industrious")
					|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Incarnation")) {
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).dexterity + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dexterity = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				((LivingEntity) entity).func_110148_a(Attributes.field_233825_h_)
						.func_111128_a(((LivingEntity) entity).func_110148_a(Attributes.field_233825_h_).func_111125_b()
								+ 0.05);
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).dexteritycount + 0.05;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dexteritycount = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
