// Stand-in for FML's PacketDistributor (Forge 36): PLAYER sends to one player's client.
package net.minecraftforge.fml.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();

	public PacketTarget with(Supplier<T> targetSupplier) {
		return new PacketTarget(targetSupplier.get());
	}

	public static class PacketTarget {
		private final Object target;

		PacketTarget(Object target) {
			this.target = target;
		}

		/** Queues the delivery on the connection of the target player's client. */
		public void send(Runnable delivery) {
			// Target ignored: the one client gets it, not only that player.
			Minecraft.func_71410_x().getConnection().sendToClient(delivery);
		}
	}
}
