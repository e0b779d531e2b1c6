// Stand-in for Minecraft 1.16.5's client, with its integrated server: the player, world, screen and
// HUD of the client side, the connection to the server, and the game tick. Drawing prints to out.
package net.minecraft.client;

import java.io.PrintStream;
import java.nio.file.Path;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoader;

public class Minecraft {
	private static Minecraft instance;
	public ClientPlayerEntity field_71439_g;
	public final World world = new World(true, null);
	public Screen field_71462_r;
	public final FontRenderer field_71466_p = new FontRenderer();
	public final GameRenderer field_71460_t = new GameRenderer();
	public final KeyboardListener field_195559_v = new KeyboardListener();
	public final PrintStream out;
	private final TextureManager textureManager = new TextureManager();
	private final MainWindow window = new MainWindow();
	private final NetworkManager connection = new NetworkManager();
	private final MinecraftServer server;

	public Minecraft(Path runDir, PrintStream out) {
		ModLoader.load();
		instance = this;
		this.out = out;
		this.server = new MinecraftServer(runDir, connection);
	}

	/** getInstance */
	public static Minecraft func_71410_x() {
		return instance;
	}

	/** getTextureManager */
	public TextureManager func_110434_K() {
		return textureManager;
	}

	public NetworkManager getConnection() {
		return connection;
	}

	public MinecraftServer getIntegratedServer() {
		return server;
	}

	/** displayGuiScreen */
	public void func_147108_a(Screen screen) {
		if (field_71462_r != null)
			field_71462_r.func_231164_f_();
		field_71462_r = screen;
		if (screen != null)
			screen.func_231158_b_(this, window.func_198107_o(), window.func_198087_p());
	}

	/** The server's join, respawn and dimension packets: a new client player. */
	public void createPlayer(String name) {
		if (field_71439_g != null)
			closeScreenFromServer();
		field_71439_g = new ClientPlayerEntity(this, world, name);
		field_71439_g.setPositionAndRotation(0.5, 64, 0.5, 0, 0);
	}

	public void closeScreenFromServer() {
		field_71439_g.field_71070_bA = field_71439_g.field_71069_bz;
		func_147108_a(null);
	}

	/** Logs in and handles what the server sends while the client joins. */
	public void join(String name) {
		server.login(name);
		connection.processClientBound();
	}

	public void respawn() {
		server.respawn();
		connection.processClientBound();
	}

	public void changeDimension() {
		server.changeDimension();
		connection.processClientBound();
	}

	/** One game tick: the server handles its packets and ticks its player, then the client does. */
	public void tick() {
		// Server and client take turns on one thread; in the game the integrated server ticks on
		// its own thread.
		server.tick();
		connection.processClientBound();
		if (field_71439_g != null)
			field_71439_g.tick();
		if (field_71462_r != null)
			field_71462_r.func_231023_e_();
	}

	/** A key press: to the open screen, then as a key input event. */
	public void pressKey(int keyCode) {
		if (field_71462_r != null)
			field_71462_r.func_231046_a_(keyCode, 0, 0);
		MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent(keyCode, 0, GLFW.GLFW_PRESS, 0));
	}

	/** A right-click with the held items, main hand then off hand (every item here passes), on the client and then on the server. */
	public void useItem() {
		// Every non-empty hand is used whatever the result; the game stops at the first hand whose
		// use succeeds.
		boolean used = false;
		for (Hand hand : Hand.values()) {
			ItemStack stack = field_71439_g.func_184586_b(hand);
			if (!stack.isEmpty() && !field_71439_g.func_184811_cZ().hasCooldown(stack.func_77973_b())) {
				stack.func_77973_b().func_77659_a(world, field_71439_g, hand);
				connection.sendToServer(() -> server.useItem(hand));
				used = true;
			}
		}
		if (!used)
			out.println("[client] nothing to use");
	}

	/** One frame: the HUD, each element's Pre and Post events, then the open screen. */
	public void render() {
		MatrixStack matrixStack = new MatrixStack();
		out.println("[client] hud");
		for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
			if (!MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(matrixStack, 1, window, type)))
				MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Post(matrixStack, 1, window, type));
		}
		if (field_71462_r != null) {
			out.println("[client] screen " + field_71462_r.getClass().getSimpleName() + " \"" + field_71462_r.getTitle().getString() + "\"");
			field_71462_r.func_230430_a_(matrixStack, 0, 0, 1);
		}
	}
}
