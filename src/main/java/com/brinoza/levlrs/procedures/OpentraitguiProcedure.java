/*
 * Opens one of nine trait choice screens for a server-side player who has no trait yet. It picks
 * the screen by the page index guiwon, which LefttraitguiProcedure steps back through. The same
 * index picks both the title from PAGES and the container class in createMenu, so the two must
 * stay in the same order. A nested subscriber runs the procedure at every login, so a player
 * without a trait sees the choice each time they join, and a player with hastrait set gets
 * nothing.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;
import com.brinoza.levlrs.gui.BlessedGui;
import com.brinoza.levlrs.gui.CoordinatedGui;
import com.brinoza.levlrs.gui.DurableGui;
import com.brinoza.levlrs.gui.HealthyGui;
import com.brinoza.levlrs.gui.IntelligentGui;
import com.brinoza.levlrs.gui.LuckyGui;
import com.brinoza.levlrs.gui.QuickGui;
import com.brinoza.levlrs.gui.RandomGui;
import com.brinoza.levlrs.gui.StrongGui;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.Unpooled;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * While the player has no trait, opens the trait page for guiwon: 0 Strong, 1 Quick, 2 Intelligent,
 * 3 Coordinated, 4 Lucky, 5 Blessed, 6 Durable, 7 Healthy, 8 Random.
 */
public class OpentraitguiProcedure {
	/**
	 * These are the titles by page index. Entry i must name the screen that createMenu builds for
	 * case i, with Strong at 0 matching the default branch.
	 */
	private static final String[] PAGES = {"Strong", "Quick", "Intelligent", "Coordinated", "Lucky", "Blessed", "Durable", "Healthy", "Random"};

	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Opentraitgui!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// The instanceof test keeps out non-players and the client-side player, because openGui
		// needs a ServerPlayerEntity.
		if (!(entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).hastrait
				&& entity instanceof ServerPlayerEntity) {
			// The cast truncates toward zero, so a guiwon of 2.7 opens page 2, Intelligent, and
			// -0.5 opens page 0, Strong.
			int page = (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).guiwon;
			// The player's position goes with the open request and into the server container's
			// data.
			BlockPos _bpos = new BlockPos(entity.func_226277_ct_(), entity.func_226278_cu_(), entity.func_226281_cx_());
			NetworkHooks.openGui((ServerPlayerEntity) entity, new INamedContainerProvider() {
				@Override
				public ITextComponent func_145748_c_() {
					// The anonymous provider captures page as it was read before openGui, so the
					// title and the container always agree even if guiwon changes later.
					return new StringTextComponent(PAGES[page]);
				}

				@Override
				public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
					// One buffer holding the position is made for each menu and passed to
					// whichever container is chosen.
					PacketBuffer extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos);
					switch (page) {
						case 1:
							return new QuickGui.GuiContainerMod(id, inventory, extraData);
						case 2:
							return new IntelligentGui.GuiContainerMod(id, inventory, extraData);
						case 3:
							return new CoordinatedGui.GuiContainerMod(id, inventory, extraData);
						case 4:
							return new LuckyGui.GuiContainerMod(id, inventory, extraData);
						case 5:
							return new BlessedGui.GuiContainerMod(id, inventory, extraData);
						case 6:
							return new DurableGui.GuiContainerMod(id, inventory, extraData);
						case 7:
							return new HealthyGui.GuiContainerMod(id, inventory, extraData);
						case 8:
							return new RandomGui.GuiContainerMod(id, inventory, extraData);
						// Page 0, and any index not listed above, builds the Strong screen.
						default:
							return new StrongGui.GuiContainerMod(id, inventory, extraData);
					}
				}
			}, _bpos);
		}
	}

	/**
	 * Shows the trait choice when a player logs in.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		/**
		 * Runs the procedure for the logging-in player under the same entity key. The procedure
		 * itself skips players who already have a trait and any player that is not a
		 * ServerPlayerEntity.
		 */
		@SubscribeEvent
		public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("entity", event.getPlayer());
			executeProcedure(dependencies);
		}
	}
}
