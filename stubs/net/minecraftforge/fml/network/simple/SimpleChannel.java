// Stand-in for FML's SimpleChannel (Forge 36): each message is encoded into a PacketBuffer with its
// index, queued on the connection, and at the other side's next packet handling decoded and handed
// to its handler with a NetworkEvent.Context.
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
	private static class MessageType<M> {
		final int index;
		final BiConsumer<M, PacketBuffer> encoder;
		final Function<PacketBuffer, M> decoder;
		final BiConsumer<M, Supplier<NetworkEvent.Context>> handler;

		MessageType(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
			this.index = index;
			this.encoder = encoder;
			this.decoder = decoder;
			this.handler = handler;
		}

		void handle(PacketBuffer buffer, NetworkEvent.Context context) {
			M message = decoder.apply(buffer);
			handler.accept(message, () -> context);
		}
	}

	private final ResourceLocation name;
	private final Map<Integer, MessageType<?>> byIndex = new HashMap<>();
	private final Map<Class<?>, MessageType<?>> byType = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (byIndex.containsKey(index))
			throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
		MessageType<M> type = new MessageType<>(index, encoder, decoder, messageConsumer);
		byIndex.put(index, type);
		byType.put(messageType, type);
	}

	public <M> void sendToServer(M message) {
		byte[] data = encode(message);
		Minecraft.func_71410_x().getConnection().sendToServer(
				() -> receive(data, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, Minecraft.func_71410_x().getIntegratedServer().getPlayer())));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		byte[] data = encode(message);
		target.send(() -> receive(data, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null)));
	}

	@SuppressWarnings("unchecked")
	private <M> byte[] encode(M message) {
		MessageType<M> type = (MessageType<M>) byType.get(message.getClass());
		if (type == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
		// Forge writes the message index as a single byte; this stub writes an int, so encoded
		// sizes differ.
		buffer.writeInt(type.index);
		type.encoder.accept(message, buffer);
		return buffer.toByteArray();
	}

	private void receive(byte[] data, NetworkEvent.Context context) {
		PacketBuffer buffer = new PacketBuffer(Unpooled.wrappedBuffer(data));
		byIndex.get(buffer.readInt()).handle(buffer, context);
	}
}
