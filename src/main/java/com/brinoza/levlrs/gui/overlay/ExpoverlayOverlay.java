/*
 * Draws an experience-gain label just below the screen centre whenever
 * ExpoverlayDisplayOverlayIngameProcedure allows it. The handler listens to every game overlay
 * event at lowest priority but acts on only one kind, and it reads the player's expoverlay value
 * from the capability.
 */
package com.brinoza.levlrs.gui.overlay;

import com.google.common.collect.ImmutableMap;
import com.brinoza.levlrs.LevlrsModVariables;
import com.brinoza.levlrs.procedures.ExpoverlayDisplayOverlayIngameProcedure;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ExpoverlayOverlay {
	@SubscribeEvent(priority = EventPriority.LOWEST)
	@OnlyIn(Dist.CLIENT)
	public static void eventHandler(RenderGameOverlayEvent event) {
		// Cancelable events and every element other than HELMET are skipped, so the text is drawn
		// only in the non-cancelable pass for that element.
		if (event.isCancelable() || event.getType() != RenderGameOverlayEvent.ElementType.HELMET) {
			return;
		}
		int w = event.getWindow().func_198107_o();
		int h = event.getWindow().func_198087_p();
		int posX = w / 2;
		int posY = h / 2;
		PlayerEntity entity = Minecraft.func_71410_x().field_71439_g;
		if (ExpoverlayDisplayOverlayIngameProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			// The value is cast to int, so 12.7 shows as '+12 EXP'. A player with no capability
			// gets the defaults of a fresh PlayerVariables.
			Minecraft.func_71410_x().field_71466_p.func_238421_b_(event.getMatrixStack(),
					"+" + (int) (entity
							.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new LevlrsModVariables.PlayerVariables())).expoverlay + " EXP",
					posX - 19, posY + 9, -13421569);
		}
	}
}
