/*
 * Hands an entity its starting trait, once. While hastrait is still false, it sets hastrait to
 * true and processes the levlrs:born advancement for server players. It then calls func_71053_j on
 * players and stores a trait name chosen by the guiwon value. The values 0 through 7 each map to a
 * fixed name, and any other value passes the entity to RanomtraitProcedure. All writes go through
 * the player-variables capability and are synced at once.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

public class BegintraitguiProcedure {
	/**
	 * Expects a non-null Entity under "entity". A missing key logs a warning, while a key mapped
	 * to null returns silently.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Begintraitgui!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// hastrait guards the whole body. It is set to true before anything else, so later calls
		// with the same entity skip everything below.
		if (!((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).hastrait)) {
			{
				boolean _setval = true;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.hastrait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only server-side players reach this step. It looks up the levlrs:born advancement
			// from field_71133_b. When func_192105_a reports false on the player's progress for
			// it, every criterion name from func_192107_d is passed to func_192750_a.
			if (entity instanceof ServerPlayerEntity) {
				Advancement _adv = ((ServerPlayerEntity) entity).field_71133_b.func_191949_aK()
						.func_192778_a(new ResourceLocation("levlrs:born"));
				AdvancementProgress _ap = ((ServerPlayerEntity) entity).func_192039_O().func_192747_a(_adv);
				if (!_ap.func_192105_a()) {
					for (String criteria : _ap.func_192107_d())
						((ServerPlayerEntity) entity).func_192039_O().func_192750_a(_adv, criteria);
				}
			}
			// This runs for any PlayerEntity, including those that skipped the advancement step,
			// and it comes before the trait is assigned.
			if (entity instanceof PlayerEntity)
				((PlayerEntity) entity).func_71053_j();
			// guiwon is tested against 0 to 7 in order, and the capability is read again for each
			// test. For example, guiwon 3 stores Coordinated and guiwon 7 stores Healthy.
			if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 0) {
				{
					String _setval = ("Strong");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 1) {
				{
					String _setval = ("Quick");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 2) {
				{
					String _setval = ("Intelligent");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 3) {
				{
					String _setval = ("Coordinated");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 4) {
				{
					String _setval = ("Lucky");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 5) {
				{
					String _setval = ("Blessed");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 6) {
				{
					String _setval = ("Durable");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if (((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).guiwon) == 7) {
				{
					String _setval = ("Healthy");
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.trait = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// Any other guiwon, such as 8 or -1, is handed to RanomtraitProcedure. It gets
					// a new map holding only the entity, so that procedure sees none of this
					// call's other dependencies.
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					RanomtraitProcedure.executeProcedure($_dependencies);
				}
			}
		}
	}
}
