// Stand-in for Minecraft 1.16.5's Entity: world, position and look, and the capabilities that
// AttachCapabilitiesEvent attaches when the entity is built.
package net.minecraft.entity;

import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
	public World field_70170_p;
	public float field_70177_z;
	public float field_70125_A;
	private double posX;
	private double posY;
	private double posZ;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public Entity(World world) {
		this.field_70170_p = world;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = event.getCapabilities();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	/** getPosX */
	public double func_226277_ct_() {
		return posX;
	}

	/** getPosY */
	public double func_226278_cu_() {
		return posY;
	}

	/** getPosZ */
	public double func_226281_cx_() {
		return posZ;
	}

	public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
		posX = x;
		posY = y;
		posZ = z;
		field_70177_z = yaw;
		field_70125_A = pitch;
	}

	/** setPositionAndUpdate */
	public void func_70634_a(double x, double y, double z) {
		setPositionAndRotation(x, y, z, field_70177_z, field_70125_A);
	}

	public float getEyeHeight() {
		// Fixed at a standing player's height for every entity and pose, whereas Minecraft takes
		// the eye height from the entity's type and pose.
		return 1.62F;
	}

	/** getEyePosition */
	public Vector3d func_174824_e(float partialTicks) {
		// The partial tick is ignored, unlike Minecraft, which interpolates from the previous
		// position.
		return new Vector3d(posX, posY + getEyeHeight(), posZ);
	}

	/** getLook: the unit vector of the yaw and pitch, yaw 0 facing +z. */
	public Vector3d func_70676_i(float partialTicks) {
		double yaw = Math.toRadians(field_70177_z);
		double pitch = Math.toRadians(field_70125_A);
		return new Vector3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	/** getCommandSource */
	public CommandSource func_195051_bN() {
		// Permission 0 for every entity, players included; Minecraft gives a player their operator
		// level.
		return new CommandSource(this, new Vector3d(posX, posY, posZ), field_70170_p, 0);
	}

	/** The attached capabilities that can be saved, by key, as Forge writes them under "ForgeCaps". */
	public CompoundNBT writeCapabilities() {
		CompoundNBT caps = new CompoundNBT();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable)
				caps.func_218657_a(key.toString(), ((INBTSerializable<?>) provider).serializeNBT());
		});
		return caps;
	}

	@SuppressWarnings("unchecked")
	public void readCapabilities(CompoundNBT caps) {
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable && caps.func_150296_c().contains(key.toString()))
				((INBTSerializable<INBT>) provider).deserializeNBT(caps.func_74775_l(key.toString()));
		});
	}
}
