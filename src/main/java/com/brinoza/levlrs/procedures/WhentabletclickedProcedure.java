/*
 * Applies a clicked stack's tag values to the entity. It adds the stack's "ability" and "exp"
 * numbers to abilityp and exp, puts the item on cooldown for a player, and takes one item from
 * that exact stack when "oneuse" is set. When "totem" is set and the world check passes, it passes
 * the stack to a call on the client Minecraft instance. Steps run in that order, so a one-use
 * stack still grants its points before removal, and any missing or null dependency ends the call
 * with no changes.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorld;

public class WhentabletclickedProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Whentabletclicked!");
			return;
		}
		if (dependencies.get("itemstack") == null) {
			if (!dependencies.containsKey("itemstack"))
				LevlrsMod.LOGGER.warn("Failed to load dependency itemstack for procedure Whentabletclicked!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				LevlrsMod.LOGGER.warn("Failed to load dependency world for procedure Whentabletclicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		ItemStack itemstack = (ItemStack) dependencies.get("itemstack");
		IWorld world = (IWorld) dependencies.get("world");
		{
			// Example: abilityp 2 with a tag "ability" of 3 gives 5; exp is updated the same way
			// from the "exp" key.
			double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).abilityp + (itemstack.func_196082_o()
							.func_74769_h("ability"));
			entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.abilityp = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		{
			double _setval = (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new LevlrsModVariables.PlayerVariables())).exp + (itemstack.func_196082_o()
							.func_74769_h("exp"));
			entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.ifPresent(capability -> {
						capability.exp = _setval;
						capability.syncPlayerVariables(entity);
					});
		}
		// The cooldown value is cast to int, truncating a value such as 20.7 to 20.
		if (entity instanceof PlayerEntity) {
			((PlayerEntity) entity).func_184811_cZ().func_185145_a(itemstack.func_77973_b(),
					(int) (itemstack.func_196082_o().func_74769_h("cooldown")));
		}
		if (itemstack.func_196082_o().func_74767_n("oneuse") && entity instanceof PlayerEntity) {
			// Removal takes one item from the clicked stack itself, in whichever hand it is.
			((PlayerEntity) entity).field_71071_by.func_234564_a_(
					p -> itemstack == p, 1,
					((PlayerEntity) entity).field_71069_bz.func_234641_j_());
		}
		if (itemstack.func_196082_o().func_74767_n("totem")) {
			if (world.func_201670_d()) {
				Minecraft.func_71410_x().field_71460_t.func_190565_a(itemstack);
			}
		}
	}
}
