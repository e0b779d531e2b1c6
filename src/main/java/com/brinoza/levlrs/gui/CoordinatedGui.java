/*
 * Coordinated page of the trait choice screens. The constructor takes the next message id for
 * ButtonPressedMessage, creates the container type and hooks its registration to the mod bus.
 * Client setup binds that type to CoordinatedGuiWindow. A button press runs handleButtonAction
 * locally in the window and again on the server, where the message handler replays it for the
 * sending player.
 */
package com.brinoza.levlrs.gui;

import com.brinoza.levlrs.LevlrsModElements;
import com.brinoza.levlrs.procedures.BegintraitguiProcedure;
import com.brinoza.levlrs.procedures.LefttraitguiProcedure;
import com.brinoza.levlrs.procedures.OpentraitguiProcedure;
import com.brinoza.levlrs.procedures.RighttraitguiProcedure;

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
import net.minecraftforge.common.extensions.IForgeContainerType;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The Coordinated page of the trait choice: its container and its button message.
 */
public class CoordinatedGui extends LevlrsModElements.ModElement {
	public static HashMap guistate = new HashMap();
	/**
	 * Static and assigned in the constructor, then used by the registry handler and
	 * GuiContainerMod, so this element must be built before either of them runs.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public CoordinatedGui(LevlrsModElements instance) {
		super(instance);
		// The id comes from LevlrsModElements' counter, so this element's place in the element
		// list decides it.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new, ButtonPressedMessage::handler);
		// On the client, GuiContainerMod::new rebuilds the container from the extra data buffer,
		// which carries the position.
		containerType = IForgeContainerType.create(GuiContainerMod::new);
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("coordinated"));
		}
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client only: opening this container type shows a CoordinatedGuiWindow.
		ScreenManager.func_216911_a(containerType, CoordinatedGuiWindow::new);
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
			message.handle(contextSupplier, CoordinatedGui::handleButtonAction);
		}
	}

	/**
	 * Called on the client with the local player and on the server with the sender. Only the
	 * player goes into the map; x, y and z go unused. Any id other than 0, 1 or 2 does nothing.
	 */
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", entity);
		// The right procedure runs before OpentraitguiProcedure, and both share one map. Button 1
		// does the same with the left procedure.
		if (buttonID == 0) {
			RighttraitguiProcedure.executeProcedure($_dependencies);
			OpentraitguiProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 1) {
			LefttraitguiProcedure.executeProcedure($_dependencies);
			OpentraitguiProcedure.executeProcedure($_dependencies);
		}
		if (buttonID == 2) {
			BegintraitguiProcedure.executeProcedure($_dependencies);
		}
	}
}
