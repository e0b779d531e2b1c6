/*
 * Spends one ability point to raise the entity's luck stats: lucklvl rises by 1, the base value of
 * the attribute Attributes.field_233828_k_ and luckcount each rise by 0.5, and luckmult is
 * updated. An entity whose trait is Lucky, Holy, Satanic or Incarnation, the same set
 * LucdotProcedure tests, gets the level, attribute and luckcount gains a second time. Each write
 * re-reads the capability and syncs it at once, so later steps see the values already written.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class LucupProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Lucup!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Nothing happens below one ability point, so this procedure cannot take abilityp below
		// zero. The casts to LivingEntity further down throw ClassCastException for an entity that
		// is not living.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).abilityp >= 1) {
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).abilityp - 1;
				// ifPresent drops the write when the capability is absent, while the read above
				// still saw a default PlayerVariables.
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.abilityp = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).lucklvl + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.lucklvl = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			((LivingEntity) entity).func_110148_a(Attributes.field_233828_k_)
					.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233828_k_).func_111125_b())
							+ 0.5);
			{
				double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).luckcount + 0.5;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.luckcount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This test runs after the first lucklvl increment but before the trait bonus, so only
			// the first step counts. Example: lucklvl 50 becomes 51 here, which is over 50, so
			// luckmult drops by 0.005 before the bonus lifts lucklvl to 52. Lucklvl 49 becomes 50,
			// which is not over 50, so luckmult resets to 1 and the bonus then makes it 51.
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).lucklvl > 50) {
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).luckmult - 0.005;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.luckmult = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// At or below lucklvl 50, luckmult is set back to 1 rather than lowered, so
					// the 0.005 cuts only accumulate on calls made above 50.
					double _setval = 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.luckmult = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
			if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Lucky") || (entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Holy") || (entity
									.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new LevlrsModVariables.PlayerVariables())).trait.equals("Satanic")
									|| (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new LevlrsModVariables.PlayerVariables())).trait
													.equals("Incarnation")) {
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).lucklvl + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.lucklvl = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				((LivingEntity) entity).func_110148_a(Attributes.field_233828_k_)
						.func_111128_a((((LivingEntity) entity).func_110148_a(Attributes.field_233828_k_).func_111125_b())
								+ 0.5);
				{
					double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).luckcount + 0.5;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.luckcount = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
