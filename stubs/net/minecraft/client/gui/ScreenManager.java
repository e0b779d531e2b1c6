// Stand-in for Minecraft 1.16.5's ScreenManager: the screen factory of each container type; opening
// builds the container from the extra data, then its screen.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

public class ScreenManager {
	public interface IScreenFactory<T extends Container, U extends Screen> {
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}

	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	/** registerFactory */
	public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		FACTORIES.put(type, factory);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void openScreen(ContainerType<?> type, Minecraft minecraft, int windowId, ITextComponent title, PacketBuffer extraData) {
		IScreenFactory factory = FACTORIES.get(type);
		// Prints a line and opens nothing here, whereas Minecraft logs a warning.
		if (factory == null) {
			minecraft.out.println("[client] no screen is registered for " + type.getRegistryName());
			return;
		}
		Container container = type.create(windowId, minecraft.field_71439_g.field_71071_by, extraData);
		Screen screen = factory.create(container, minecraft.field_71439_g.field_71071_by, title);
		minecraft.field_71439_g.field_71070_bA = container;
		minecraft.func_147108_a(screen);
	}
}
