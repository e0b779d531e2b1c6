/*
 * On each player respawn, copies six stored stat counts from the player's capability onto the
 * player's attributes, then makes one more call on the entity using a value read from the entity.
 * The nested GlobalTrigger builds the dependency map that executeProcedure unpacks.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class RespawnattProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// An absent key logs a warning, while a null value returns quietly.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Respawnatt!");
			return;
		}
		// Six statements follow, each casting to LivingEntity and writing one count into one
		// attribute: agilitycount, healthcount, strengthcount, dexteritycount, luckcount,
		// defensecount. The capability is fetched for each; if absent, orElse writes a new
		// PlayerVariables' default counts.
		Entity entity = (Entity) dependencies.get("entity");
		((LivingEntity) entity).func_110148_a(Attributes.field_233821_d_)
				.func_111128_a((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).agilitycount);
		((LivingEntity) entity).func_110148_a(Attributes.field_233818_a_)
				.func_111128_a((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).healthcount);
		((LivingEntity) entity).func_110148_a(Attributes.field_233823_f_)
				.func_111128_a((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).strengthcount);
		((LivingEntity) entity).func_110148_a(Attributes.field_233825_h_)
				.func_111128_a((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).dexteritycount);
		((LivingEntity) entity).func_110148_a(Attributes.field_233828_k_)
				.func_111128_a((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).luckcount);
		((LivingEntity) entity).func_110148_a(Attributes.field_233826_i_)
				.func_111128_a((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).defensecount);
		// Runs only after all six attribute writes and only for a LivingEntity.
		if (entity instanceof LivingEntity) {
			((LivingEntity) entity).func_70606_j(((LivingEntity) entity).func_110138_aP());
		}
	}

	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onPlayerRespawned(PlayerEvent.PlayerRespawnEvent event) {
			Entity entity = event.getPlayer();
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			World world = entity.field_70170_p;
			// Only the entity entry is read by executeProcedure.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("endconquered", event.isEndConquered());
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
