// Stand-in for Forge's FakePlayer (Forge 36): a server player that no person controls.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;

public class FakePlayer extends ServerPlayerEntity {
	public FakePlayer(MinecraftServer server, String name) {
		super(server, name);
	}
}
