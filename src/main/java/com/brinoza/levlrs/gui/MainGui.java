/*
 * Connects the main container screen to the game, runs stat procedures for its eight buttons and
 * runs a procedure every tick while a player has it open. The constructor registers the button
 * message and creates the container type. It subscribes a mod-bus handler that registers the type
 * as "main" and registers this instance on the Forge event bus for player ticks. clientLoad links
 * the type to MainGuiWindow on the client. Presses reach handleButtonAction through
 * ButtonPressedMessage.handler.
 */
package com.brinoza.levlrs.gui;

import com.brinoza.levlrs.LevlrsModElements;
import com.brinoza.levlrs.procedures.AgiupProcedure;
import com.brinoza.levlrs.procedures.ConupProcedure;
import com.brinoza.levlrs.procedures.DefupProcedure;
import com.brinoza.levlrs.procedures.DexupProcedure;
import com.brinoza.levlrs.procedures.ImmupProcedure;
import com.brinoza.levlrs.procedures.IntupProcedure;
import com.brinoza.levlrs.procedures.LucupProcedure;
import com.brinoza.levlrs.procedures.MainWhileThisGUIIsOpenTickProcedure;
import com.brinoza.levlrs.procedures.StrupProcedure;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The stats screen: its container, its button message, and the while-open tick.
 */
public class MainGui extends LevlrsModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Set once by the constructor and read later by registerContainer and every GuiContainerMod,
	 * so it must be assigned before the container registry event fires.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public MainGui(LevlrsModElements instance) {
		super(instance);
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new, ButtonPressedMessage::handler);
		// The factory receives the window ID, the player inventory and the extra PacketBuffer sent
		// when the screen opens.
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
		// Needed only for onPlayerTick: container registration goes through the mod bus, but tick
		// events are posted on MinecraftForge.EVENT_BUS.
		MinecraftForge.EVENT_BUS.register(this);
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("main"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client-only through @OnlyIn, so MainGuiWindow is never referenced on a dedicated server.
		ScreenManager.func_216911_a(containerType, MainGuiWindow::new);
	}

	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		PlayerEntity entity = event.player;
		// PlayerTickEvent fires in both START and END phases and for players on both logical
		// sides, so the END check limits the procedure to once per tick on each side. The
		// instanceof test runs it only while field_71070_bA holds this screen's container, not any
		// other menu.
		if (event.phase == TickEvent.Phase.END && entity.field_71070_bA instanceof GuiContainerMod) {
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			MainWhileThisGUIIsOpenTickProcedure.executeProcedure($_dependencies);
		}
	}

	public static class GuiContainerMod extends LevlrsModElements.GuiContainer {
		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id, inv, extraData);
		}
	}

	public static class ButtonPressedMessage extends LevlrsModElements.ButtonMessage {
		public ButtonPressedMessage(PacketBuffer buffer) {
			super(buffer);
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			super(buttonID, x, y, z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			message.handle(contextSupplier, MainGui::handleButtonAction);
		}
	}

	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// The procedures read their input by key, so the player goes under "entity" and nothing
		// else is supplied.
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", entity);
		// IDs 0 to 7 map one-to-one, in order, onto Conup, Strup, Agiup, Dexup, Lucup, Defup,
		// Intup and Immup. Each ID is a separate if, so one procedure runs for a valid ID and none
		// for any other, for example 8 or -1.
		if (buttonID == 0) {
			ConupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 1) {
			StrupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 2) {
			AgiupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 3) {
			DexupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 4) {
			LucupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 5) {
			DefupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 6) {
			IntupProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 7) {
			ImmupProcedure.executeProcedure($_dependencies);
		}
	}
}
