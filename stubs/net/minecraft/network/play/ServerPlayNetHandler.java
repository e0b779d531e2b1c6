// Stand-in for Minecraft 1.16.5's ServerPlayNetHandler: setPlayerLocation moves the server player and
// sends the position to its client.
package net.minecraft.network.play;

import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.SPlayerPositionLookPacket;

public class ServerPlayNetHandler {
	private final ServerPlayerEntity player;

	public ServerPlayNetHandler(ServerPlayerEntity player) {
		this.player = player;
	}

	/** setPlayerLocation; no relative flags are used here. */
	public void func_175089_a(double x, double y, double z, float yaw, float pitch, Set<SPlayerPositionLookPacket.Flags> relativeSet) {
		// relativeSet is ignored, though Minecraft treats flagged coordinates as relative.
		player.setPositionAndRotation(x, y, z, yaw, pitch);
		Minecraft.func_71410_x().getConnection().sendToClient(() -> Minecraft.func_71410_x().field_71439_g.setPositionAndRotation(x, y, z, yaw, pitch));
	}
}
