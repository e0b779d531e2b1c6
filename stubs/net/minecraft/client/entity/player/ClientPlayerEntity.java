// Stand-in for Minecraft 1.16.5's ClientPlayerEntity: the client's player; closing its screen tells the server.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class ClientPlayerEntity extends PlayerEntity {
	private final Minecraft mc;

	public ClientPlayerEntity(Minecraft mc, World world, String name) {
		super(world, name);
		this.mc = mc;
	}

	@Override
	public void func_71053_j() {
		mc.getConnection().sendToServer(() -> mc.getIntegratedServer().getPlayer().closeContainer());
		field_71070_bA = field_71069_bz;
		mc.func_147108_a(null);
	}
}
