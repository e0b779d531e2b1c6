// Stand-in for FML's NetworkHooks (Forge 36): openGui opens a container on the server and sends its
// type, window id, title and extra data to the client, which builds the container and its screen.
package net.minecraftforge.fml.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
		openGui(player, containerSupplier, buf -> buf.func_179255_a(pos));
	}

	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, Consumer<PacketBuffer> extraDataWriter) {
		if (player.field_70170_p.func_201670_d())
			return;
		if (player.field_71070_bA != player.field_71069_bz)
			player.func_71053_j();
		int windowId = player.nextWindowId();
		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer());
		extraDataWriter.accept(extraData);
		// Forge rejects extra data over 32600 bytes; there is no size check here.
		byte[] data = extraData.toByteArray();
		Container container = containerSupplier.createMenu(windowId, player.field_71071_by, player);
		ITextComponent title = containerSupplier.func_145748_c_();
		// Forge also adds the player as the container's listener and posts
		// PlayerContainerEvent.Open here; this stub does neither.
		player.field_71070_bA = container;
		Minecraft.func_71410_x().getConnection()
				.sendToClient(() -> ScreenManager.openScreen(container.getType(), Minecraft.func_71410_x(), windowId, title, new PacketBuffer(Unpooled.wrappedBuffer(data))));
	}
}
