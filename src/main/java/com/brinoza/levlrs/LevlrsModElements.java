/*
 * Central registry of the mod's parts. The constructor builds each element, and an element's own
 * constructor may take message ids through addNetworkMessage. It then calls initElements on all
 * elements in list order. Finally it hooks the player variables handler to the game bus and
 * registerItems to the mod bus. GuiContainer and ButtonMessage are the shared base for the trait
 * screens: the container carries the block position the screen was opened with, and a button
 * message carries that position and a button number to the server.
 */
package com.brinoza.levlrs;

import com.brinoza.levlrs.command.ClearlevlrCommand;
import com.brinoza.levlrs.gui.BlessedGui;
import com.brinoza.levlrs.gui.CoordinatedGui;
import com.brinoza.levlrs.gui.DurableGui;
import com.brinoza.levlrs.gui.HealthyGui;
import com.brinoza.levlrs.gui.IntelligentGui;
import com.brinoza.levlrs.gui.LuckyGui;
import com.brinoza.levlrs.gui.MainGui;
import com.brinoza.levlrs.gui.QuickGui;
import com.brinoza.levlrs.gui.RandomGui;
import com.brinoza.levlrs.gui.StrongGui;
import com.brinoza.levlrs.gui.WarningclearGui;
import com.brinoza.levlrs.item.NewbornitemItem;
import com.brinoza.levlrs.item.TabletItem;
import com.brinoza.levlrs.keybind.LightspeedKeyBinding;
import com.brinoza.levlrs.keybind.StatsKeyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * Builds the mod's elements, registers their items and network messages, and the player variables.
 */
public class LevlrsModElements {
	/**
	 * Suppliers are called only when the item registry event fires, so the items are created then,
	 * not when they are added here.
	 */
	public final List<Supplier<Item>> items = new ArrayList<>();
	private final List<ModElement> elements = new ArrayList<>();
	/**
	 * Discriminator for the next registered message. It starts at 0 and rises by one per
	 * addNetworkMessage call, so the first call gets 0, the second 1, and so on.
	 */
	private int messageID = 0;

	/**
	 * Message ids follow the order of these adds, because each element constructor that registers
	 * a message takes the next id. Client and server both run this same sequence, so their ids
	 * match.
	 */
	public LevlrsModElements() {
		elements.add(new MainGui(this));
		elements.add(new WarningclearGui(this));
		elements.add(new StrongGui(this));
		elements.add(new QuickGui(this));
		elements.add(new IntelligentGui(this));
		elements.add(new CoordinatedGui(this));
		elements.add(new LuckyGui(this));
		elements.add(new BlessedGui(this));
		elements.add(new DurableGui(this));
		elements.add(new HealthyGui(this));
		elements.add(new RandomGui(this));
		elements.add(new NewbornitemItem(this));
		elements.add(new TabletItem(this));
		elements.add(new ClearlevlrCommand(this));
		elements.add(new StatsKeyBinding(this));
		elements.add(new LightspeedKeyBinding(this));
		// Runs after every element exists, so initElements may rely on all element constructors
		// having finished.
		elements.forEach(ModElement::initElements);
		MinecraftForge.EVENT_BUS.register(new LevlrsModVariables(this));
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	/**
	 * Each supplier is called exactly once here, in list order; an empty list registers nothing.
	 */
	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(items.stream().map(Supplier::get).toArray(Item[]::new));
	}

	public <T> void addNetworkMessage(Class<T> clazz, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		LevlrsMod.PACKET_HANDLER.registerMessage(messageID, clazz, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	/**
	 * Base for every element; initElements and clientLoad do nothing unless a subclass overrides
	 * them.
	 */
	public static class ModElement {
		protected final LevlrsModElements elements;

		public ModElement(LevlrsModElements elements) {
			this.elements = elements;
		}

		public void initElements() {
		}

		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}
	}

	/**
	 * A screen's container: the player and the block position the screen was opened at. It has no slots.
	 */
	public static class GuiContainer extends Container {
		public World world;
		public PlayerEntity entity;
		public int x, y, z;

		/**
		 * The buffer must start with a BlockPos. Its x, y and z are copied out so the screens can
		 * send them back in button messages.
		 */
		public GuiContainer(ContainerType<?> type, int id, PlayerInventory inv, PacketBuffer extraData) {
			super(type, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			BlockPos pos = extraData.func_179259_c();
			this.x = pos.func_177958_n();
			this.y = pos.func_177956_o();
			this.z = pos.func_177952_p();
		}

		/**
		 * Returns true for every player, so this check never closes the screen.
		 */
		@Override
		public boolean func_75145_c(PlayerEntity player) {
			return true;
		}
	}

	/**
	 * A screen's button press, sent from the client to run the same button on the server.
	 */
	public static class ButtonMessage {
		/**
		 * The wire format is these four ints in this order; buffer and the PacketBuffer
		 * constructor must stay in step.
		 */
		protected int buttonID, x, y, z;

		public ButtonMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public static void buffer(ButtonMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		/**
		 * The action runs later on the main thread with the sending player. The packet is marked
		 * handled at once, before that queued work runs.
		 */
		protected void handle(Supplier<NetworkEvent.Context> contextSupplier, ButtonAction action) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> action.run(context.getSender(), buttonID, x, y, z));
			context.setPacketHandled(true);
		}
	}

	/**
	 * Callback shape that each screen's handleButtonAction fits.
	 */
	public interface ButtonAction {
		void run(PlayerEntity entity, int buttonID, int x, int y, int z);
	}
}
