// Stand-in for Minecraft 1.16.5's ServerPlayerEntity: the server's player, with its connection,
// advancements and window ids; closing its screen also closes the client's.
package net.minecraft.entity.player;

import java.util.Collections;

import net.minecraft.advancements.PlayerAdvancements;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;

public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	public final ServerPlayNetHandler field_71135_a;
	private PlayerAdvancements advancements;
	private int currentWindowId;

	public ServerPlayerEntity(MinecraftServer server, String name) {
		super(server.world, name);
		this.field_71133_b = server;
		this.field_71135_a = new ServerPlayNetHandler(this);
		this.advancements = new PlayerAdvancements(server.func_191949_aK());
	}

	/** getAdvancements */
	public PlayerAdvancements func_192039_O() {
		return advancements;
	}

	public void setAdvancements(PlayerAdvancements advancements) {
		this.advancements = advancements;
	}

	public int nextWindowId() {
		currentWindowId = currentWindowId % 100 + 1;
		return currentWindowId;
	}

	@Override
	public void func_71053_j() {
		Minecraft.func_71410_x().getConnection().sendToClient(() -> Minecraft.func_71410_x().closeScreenFromServer());
		closeContainer();
	}

	public void closeContainer() {
		// Only resets the open container; Minecraft first calls the closing container's
		// onContainerClosed, which drops the item held on the cursor.
		field_71070_bA = field_71069_bz;
	}

	@Override
	public void func_70634_a(double x, double y, double z) {
		field_71135_a.func_175089_a(x, y, z, field_70177_z, field_70125_A, Collections.emptySet());
	}

	public CompoundNBT write() {
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74780_a("PosX", func_226277_ct_());
		nbt.func_74780_a("PosY", func_226278_cu_());
		nbt.func_74780_a("PosZ", func_226281_cx_());
		nbt.func_74780_a("Health", getHealth());
		CompoundNBT attributes = new CompoundNBT();
		for (ModifiableAttributeInstance attribute : getAttributes())
			attributes.func_74780_a(attribute.getAttribute().getName(), attribute.func_111125_b());
		nbt.func_218657_a("Attributes", attributes);
		nbt.func_218657_a("ForgeCaps", writeCapabilities());
		// Minecraft keeps advancements in their own file for each player, not in the player's tag;
		// here they are saved inside it.
		nbt.func_218657_a("Advancements", advancements.write());
		return nbt;
	}

	public void read(CompoundNBT nbt) {
		setPositionAndRotation(nbt.func_74769_h("PosX"), nbt.func_74769_h("PosY"), nbt.func_74769_h("PosZ"), 0, 0);
		CompoundNBT attributes = nbt.func_74775_l("Attributes");
		for (ModifiableAttributeInstance attribute : getAttributes())
			if (attributes.func_150296_c().contains(attribute.getAttribute().getName()))
				attribute.func_111128_a(attributes.func_74769_h(attribute.getAttribute().getName()));
		func_70606_j((float) nbt.func_74769_h("Health"));
		readCapabilities(nbt.func_74775_l("ForgeCaps"));
		advancements.read(nbt.func_74775_l("Advancements"));
	}
}
