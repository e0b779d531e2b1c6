// Stand-in for Minecraft 1.16.5's integrated server: one world, one player at a time, its commands
// and advancements; logging in, ticking, respawning, changing dimension and saving the player to
// <run>/playerdata/<name>.dat.
package net.minecraft.server;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.advancements.AdvancementManager;
import net.minecraft.client.Minecraft;
import net.minecraft.command.Commands;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Holds one world and at most one player; in Minecraft, the server keeps several worlds, and its
 * PlayerList handles logins, respawns and saving for many players.
 */
public class MinecraftServer {
	public final World world = new World(false, this);
	private final Path playerData;
	private final NetworkManager connection;
	private final AdvancementManager advancementManager = new AdvancementManager(ModLoader.getModRoot().resolve("data"));
	private final Commands commands = new Commands(this);
	private ServerPlayerEntity player;

	public MinecraftServer(Path runDir, NetworkManager connection) {
		this.playerData = runDir.resolve("playerdata");
		this.connection = connection;
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands.func_197054_a()));
	}

	/** getAdvancementManager */
	public AdvancementManager func_191949_aK() {
		return advancementManager;
	}

	/** getCommandManager */
	public Commands func_195571_aL() {
		return commands;
	}

	public ServerPlayerEntity getPlayer() {
		return player;
	}

	public List<ServerPlayerEntity> getPlayers() {
		List<ServerPlayerEntity> players = new ArrayList<>();
		if (player != null)
			players.add(player);
		return players;
	}

	public void log(String message) {
		Minecraft.func_71410_x().out.println("[server] " + message);
	}

	public void login(String name) {
		player = new ServerPlayerEntity(this, name);
		// Every login and respawn starts at this fixed point, not at the world's spawn point as in
		// Minecraft.
		player.setPositionAndRotation(0.5, 64, 0.5, 0, 0);
		Path file = playerData.resolve(name + ".dat");
		if (Files.exists(file)) {
			try (DataInputStream in = new DataInputStream(Files.newInputStream(file))) {
				player.read(CompoundNBT.read(in));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		connection.sendToClient(() -> Minecraft.func_71410_x().createPlayer(name));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public void tick() {
		connection.processServerBound();
		if (player != null)
			player.tick();
	}

	public void useItem(Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!stack.isEmpty() && !player.func_184811_cZ().hasCooldown(stack.func_77973_b()))
			stack.func_77973_b().func_77659_a(world, player, hand);
	}

	/** The player dies: a new player entity takes its place at the spawn point, as after pressing Respawn. */
	public void respawn() {
		ServerPlayerEntity original = player;
		original.func_70606_j(0);
		player = new ServerPlayerEntity(this, original.getName());
		player.setPositionAndRotation(0.5, 64, 0.5, 0, 0);
		player.setAdvancements(original.func_192039_O());
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, original, true));
		connection.sendToClient(() -> Minecraft.func_71410_x().createPlayer(player.getName()));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
	}

	/** The same player entity moves to another dimension; the client builds a new player for it. */
	public void changeDimension() {
		player.closeContainer();
		connection.sendToClient(() -> Minecraft.func_71410_x().createPlayer(player.getName()));
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
	}

	public void save() {
		if (player == null)
			return;
		try {
			Files.createDirectories(playerData);
			// The file is named after the player's name; Minecraft names player data files by
			// UUID.
			try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(playerData.resolve(player.getName() + ".dat")))) {
				player.write().write(out);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
