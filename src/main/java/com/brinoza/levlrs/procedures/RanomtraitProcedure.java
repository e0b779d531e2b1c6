/*
 * Rolls a random trait for an entity and stores it as the trait string in the entity's
 * player-variables capability, syncing it after the write. One whole-number roll from 0 to 9999 is
 * checked against thresholds in descending order in an else-if chain. The first threshold the roll
 * meets picks the trait, and lower bands are never checked. Rolls under 50 start a fresh call with
 * a new map holding only the entity, which repeats until some band is hit.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

public class RanomtraitProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning, while a key mapped to null returns silently; either way no
		// trait is rolled.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Ranomtrait!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		double ran = 0;
		// Math.random() lies in [0, 1), so scaling by 10000 and flooring gives a whole-number
		// double from 0 to 9999, each value with a 0.01% chance. For example 0.87345 becomes
		// 8734.5, floored to 8734, which fails >= 9000 and passes >= 8000, giving Quick.
		ran = Math.floor(Math.random() * 10000);
		// Band widths set the odds: 9000 down to 2000 each cover 1000 values (10% each, 80% in
		// all), 1600 to 400 cover 400 (4%), 300 and 200 cover 100 (1%), 150 and 100 cover 50
		// (0.5%), 75 and 50 cover 25 (0.25%), and 0 to 49 is the 0.5% reroll.
		if (ran >= 9000) {
			{
				String _setval = "Strong";
				// ifPresent writes only when the entity carries the capability; otherwise the
				// trait is left as it was and no sync is sent. Every branch repeats this
				// set-then-sync step with its own string.
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 8000) {
			{
				String _setval = "Quick";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 7000) {
			{
				String _setval = "Intelligent";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 6000) {
			{
				String _setval = "Coordinated";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 5000) {
			{
				String _setval = "Lucky";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 4000) {
			{
				String _setval = "Blessed";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 3000) {
			{
				String _setval = "Durable";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 2000) {
			{
				String _setval = "Healthy";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 1600) {
			{
				// From here the bands narrow to 400 values, so Athletic covers 1600 to 1999.
				String _setval = "Athletic";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 1200) {
			{
				String _setval = "Industrious";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 800) {
			{
				String _setval = "Holy";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 400) {
			{
				String _setval = "Fierce";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 300) {
			{
				String _setval = "Hero";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 200) {
			{
				String _setval = "Demon";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 150) {
			{
				String _setval = "Divine";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 100) {
			{
				String _setval = "Satanic";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 75) {
			{
				String _setval = "Incarnation";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (ran >= 50) {
			{
				String _setval = "Deity";
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.trait = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			// rolls below 50 assign nothing, so roll again
			{
				// Each call recurses with 0.5% chance, so two rerolls in a row happen about once
				// in 40,000 calls. The net effect scales every trait's odds by 1/0.995.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				executeProcedure($_dependencies);
			}
		}
	}
}
