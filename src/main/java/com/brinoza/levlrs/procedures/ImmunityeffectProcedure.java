/*
 * Acts on each player once per tick according to its immunitylvl. A nested Forge event subscriber
 * packs the player, its world, its position and the event into a dependency map and passes the map
 * to executeProcedure. That method reads immunitylvl from the player-variables capability and
 * tests fifteen thresholds, from 150 down to 10 in steps of 10. Each of the three highest
 * thresholds passes a new EffectInstance to func_195064_c, and each of the twelve lower ones
 * passes an Effects constant to func_195063_d.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ImmunityeffectProcedure {
	/**
	 * The annotation registers this class with the Forge event bus, so onPlayerTick is called
	 * without any explicit registration.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// PlayerTickEvent fires in both the START and END phases, so filtering to END makes
			// the procedure run once per tick; no side is checked, so it runs on whichever side
			// posts the event.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				Map<String, Object> dependencies = new HashMap<>();
				dependencies.put("x", x);
				dependencies.put("y", y);
				dependencies.put("z", z);
				dependencies.put("world", world);
				dependencies.put("entity", entity);
				dependencies.put("event", event);
				executeProcedure(dependencies);
			}
		}
	}

	/**
	 * Returns without acting when the entity is missing; otherwise each block rereads immunitylvl
	 * through getCapability and falls back to a new PlayerVariables when the capability is absent.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Immunityeffect!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The checks are separate ifs, not an else-if chain, so every threshold at or below
		// immunitylvl fires: a level of 75 triggers the seven blocks from 70 down to 10, and a
		// level of 150 triggers all fifteen.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 150) {
			// The instance lasts 20 ticks at amplifier 0 with both flags false, and a new one is
			// built each tick this runs, so it keeps being supplied while the level stays at 150
			// or more.
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76443_y, 20, 0, false, false));
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 140) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76427_o, 20, 0, false, false));
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 130) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76426_n, 20, 0, false, false));
		}
		// From this threshold down, no EffectInstance is built; each call passes only the Effects
		// constant to func_195063_d.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 120) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_220309_E);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 110) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_189112_A);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 100) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76433_i);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 90) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_188424_y);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 80) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_82731_v);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 70) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76438_s);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 60) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76431_k);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 50) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76419_f);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 40) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76437_t);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 30) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76440_q);
		}
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 20) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76421_d);
		}
		// This is the lowest tier, so any immunitylvl below 10, such as 9.5, leaves the entity
		// untouched.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl >= 10) {
			if (entity instanceof LivingEntity)
				((LivingEntity) entity).func_195063_d(Effects.field_76436_u);
		}
	}
}
