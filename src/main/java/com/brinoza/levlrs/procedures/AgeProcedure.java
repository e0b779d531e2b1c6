/*
 * Keeps a running age counter on each player. Every end-of-tick player event adds 1 to t, and the
 * overflow carries from t into h at 1000, from h into d at 24, and from d into y at 365. The age
 * string is then rebuilt from y, d and h. Every value is read from and written to the player's
 * capability, and each write syncs the player variables.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class AgeProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// When the key is mapped to null the method returns silently; when the key is missing it
		// also logs a warning.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Age!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		{
			// Reads and writes are separate steps. A read falls back to a fresh PlayerVariables,
			// but ifPresent writes nothing when the player has no capability, so that player's
			// counters never move.
			double _setval = (entity
					.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).t + 1;
			entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.t = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Because t grows by 1 per call, it reaches exactly 1000 here. Subtracting 1000 rather
		// than zeroing keeps any excess, and each higher counter carries at most once per call.
		if ((entity
				.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).t >= 1000) {
			{
				double _setval = (entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).t - 1000;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.t = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).h + 1;
				entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.h = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This check and the d check below sit inside the carry branch, so h and d are tested
			// only on a call that has just incremented them.
			if ((entity
					.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).h >= 24) {
				{
					double _setval = (entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).h - 24;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.h = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double _setval = (entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).d + 1;
					entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.d = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if ((entity
						.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new LevlrsModVariables.PlayerVariables())).d >= 365) {
					{
						double _setval = (entity
								.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).d - 365;
						entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.d = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
					{
						double _setval = (entity
								.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new LevlrsModVariables.PlayerVariables())).y + 1;
						entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.y = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			}
		}
		{
			// Math.round returns long values, so y=1, d=3 and h=5.0 give '1y 3d 5h'. The string is
			// rebuilt and synced on every call, even when nothing carried.
			String _setval = Math
					.round((entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).y)
					+ ""
					+ "y" + "" + " " + ""
					+ Math.round((entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).d)
					+ "" + "d" + "" + " " + ""
					+ Math.round((entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).h)
					+ "" + "h";
			entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.age = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
			// Only the END phase passes, so the procedure runs once per player tick instead of
			// twice.
			if (event.phase == TickEvent.Phase.END) {
				Entity entity = event.player;
				World world = entity.field_70170_p;
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The position, world and event go into the dependency map together with the
				// entity, in the form that executeProcedure takes.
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
}
