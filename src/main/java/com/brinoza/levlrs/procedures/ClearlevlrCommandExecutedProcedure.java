/*
 * Resets an entity's stored player variables and attribute base values to fixed starting values.
 * It reads the entity from the dependency map and removes one newborn item when the held-item
 * check passes. It then writes thirty capability fields one at a time, sets six attribute bases on
 * living entities, and, on the server side, runs an advancement revoke command. Every field write
 * is followed by its own sync, so one call syncs the entity thirty times.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;
import com.brinoza.levlrs.item.NewbornitemItem;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;

public class ClearlevlrCommandExecutedProcedure {
	/**
	 * Only the key "entity" is read from the map. The method returns nothing, so callers cannot
	 * tell which of the steps below ran.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing key logs a warning and returns, while a key mapped to null returns silently.
		// In both cases nothing is reset.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure ClearlevlrCommandExecuted!");
			return;
		}
		// A value that is not an Entity makes this cast throw before any state changes.
		Entity entity = (Entity) dependencies.get("entity");
		// Remove one newborn item, but only when it is held in the main hand
		if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a)
				.func_77973_b() == (new ItemStack(NewbornitemItem.block, 1)).func_77973_b())
				&& entity instanceof PlayerEntity) {
			// The predicate accepts any stack whose item equals the newborn item, whatever its
			// count or other data. The 1 caps the removal at one item, taken from field_71071_by,
			// with the third argument coming from field_71069_bz.
			ItemStack _setstack = (new ItemStack(NewbornitemItem.block, 1));
			((PlayerEntity) entity).field_71071_by.func_234564_a_(e -> _setstack.func_77973_b() == e.func_77973_b(),
					1, ((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
		// Each block fetches the capability again and skips its lambda when the entity lacks it.
		// An entity without the capability therefore gets none of the thirty resets, and nothing
		// reports it.
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.healthlvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.abilityp = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.exp = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Among the progress fields, expn alone starts at 200 rather than 0.
			capability.expn = 200;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.strengthlvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.agilitylvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dexterity = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// The four count values set here and below (20, 2, 0.1 and 4) are the same numbers
			// later written as attribute base values.
			capability.healthcount = 20;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.strengthcount = 2;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.agilitycount = 0.1;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.dexteritycount = 4;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.lucklvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.luckcount = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.luckmult = 0.5;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.defenselvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.defensecount = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// defreslvl starts at -1 rather than 0, while defrescount starts at 100, as
			// agidistcount does.
			capability.defreslvl = -1;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.defrescount = 100;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Intlvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.agidistlvl = 4;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.agidistcount = 100;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.immunitylvl = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.guiwon = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.y = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.h = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.d = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.t = 0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.intexpmult = 1;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// With trait set to the empty string, CondotProcedure returns false for this entity,
			// because the empty string matches none of its five names.
			capability.trait = "";
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.hastrait = false;
			capability.syncPlayerVariables(entity);
		});
		// Only living entities get attribute bases, and func_110148_a is used on each attribute
		// without a null check. In order, the six bases are set to 0.1, 20, 2, 4, 0 and 0.
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).func_110148_a(Attributes.field_233821_d_).func_111128_a(0.1);
			((LivingEntity) entity).func_110148_a(Attributes.field_233818_a_).func_111128_a(20);
			((LivingEntity) entity).func_110148_a(Attributes.field_233823_f_).func_111128_a(2);
			((LivingEntity) entity).func_110148_a(Attributes.field_233825_h_).func_111128_a(4);
			((LivingEntity) entity).func_110148_a(Attributes.field_233828_k_).func_111128_a(0);
			((LivingEntity) entity).func_110148_a(Attributes.field_233826_i_).func_111128_a(0);
		}
		{
			// The revoke runs only when the world's field_72995_K is false and func_73046_m
			// returns a non-null server. Otherwise the capability and attributes are still reset,
			// but the advancement stays granted.
			if (!entity.field_70170_p.field_72995_K && entity.field_70170_p.func_73046_m() != null) {
				// The vanilla command revokes only criterion born of advancement levlrs:born. It
				// acts on the player that @p selects from the source built by func_197033_a(4),
				// which may differ from the entity itself.
				entity.field_70170_p.func_73046_m().func_195571_aL().func_197059_a(
						entity.func_195051_bN().func_197031_a().func_197033_a(4),
						"advancement revoke @p only levlrs:born born");
			}
		}
	}
}
