// Stand-in for Minecraft 1.16.5's client entry point: starts the stand-in game with the mod loaded
// and reads the player's actions from standard input, one a line (see the README for the lines).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public class Main {
	private final Minecraft minecraft;
	private final PrintStream out;

	public Main(Path runDir, PrintStream out) {
		this.minecraft = new Minecraft(runDir, out);
		this.out = out;
	}

	public Minecraft getMinecraft() {
		return minecraft;
	}

	/**
	 * Minecraft's main parses launch options such as the username and opens a window. This one
	 * ignores its arguments, feeds each line of standard input to execute and, when the input
	 * ends, runs quit to save.
	 */
	public static void main(String[] args) throws IOException {
		Main main = new Main(Paths.get("run"), System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			if (!main.execute(line))
				return;
		}
		main.execute("quit");
	}

	/** Runs one console line; false once the game has quit. */
	public boolean execute(String line) {
		String[] words = line.trim().split(" +");
		if (words[0].isEmpty() || words[0].startsWith("#"))
			return true;
		out.println("> " + line.trim());
		ServerPlayerEntity serverPlayer = minecraft.getIntegratedServer().getPlayer();
		if (serverPlayer == null && !words[0].equals("join") && !words[0].equals("quit")) {
			out.println("no player has joined");
			return true;
		}
		switch (words[0]) {
			case "join":
				minecraft.join(words[1]);
				break;
			case "tick":
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--)
					minecraft.tick();
				break;
			case "key":
				minecraft.pressKey(words[1].equalsIgnoreCase("escape") ? GLFW.GLFW_KEY_ESCAPE : Character.toUpperCase(words[1].charAt(0)));
				break;
			case "click":
				if (minecraft.field_71462_r == null)
					out.println("no screen is open");
				else
					minecraft.field_71462_r.getButtons().get(Integer.parseInt(words[1])).func_230930_b_();
				break;
			case "render":
				minecraft.render();
				break;
			case "hold":
			case "offhand":
				hold(words, serverPlayer);
				hold(words, minecraft.field_71439_g);
				break;
			case "use":
				minecraft.useItem();
				break;
			case "effect":
				Effect effect = Effect.byName(words[1]);
				if (effect == null) {
					out.println("unknown effect " + words[1]);
					break;
				}
				int ticks = words.length > 2 ? Integer.parseInt(words[2]) : 600;
				serverPlayer.func_195064_c(new EffectInstance(effect, ticks));
				minecraft.field_71439_g.func_195064_c(new EffectInstance(effect, ticks));
				break;
			case "look":
				for (PlayerEntity player : new PlayerEntity[]{serverPlayer, minecraft.field_71439_g})
					player.setPositionAndRotation(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), Float.parseFloat(words[1]),
							Float.parseFloat(words[2]));
				break;
			case "setblock":
				BlockPos pos = new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
				serverPlayer.field_70170_p.setBlock(pos);
				minecraft.world.setBlock(pos);
				break;
			case "die":
				minecraft.respawn();
				break;
			case "dimension":
				minecraft.changeDimension();
				break;
			case "info":
				info("server", serverPlayer);
				info("client", minecraft.field_71439_g);
				break;
			case "quit":
				minecraft.getIntegratedServer().save();
				return false;
			default:
				if (line.trim().startsWith("/"))
					serverPlayer.field_71133_b.func_195571_aL().func_197059_a(serverPlayer.func_195051_bN(), line.trim());
				else
					out.println("unknown line: " + line.trim());
		}
		return true;
	}

	/** hold (or offhand) ITEM [key=value ...]: numbers are stored as doubles, true and false as booleans. */
	private void hold(String[] words, PlayerEntity player) {
		Item item = (Item) net.minecraftforge.fml.ModLoader.getRegistered(new ResourceLocation(words[1]));
		if (item == null) {
			out.println("unknown item " + words[1]);
			return;
		}
		ItemStack stack = new ItemStack(item, 1);
		for (int i = 2; i < words.length; i++) {
			String[] pair = words[i].split("=", 2);
			if (pair[1].equals("true") || pair[1].equals("false"))
				stack.func_196082_o().func_74757_a(pair[0], Boolean.parseBoolean(pair[1]));
			else
				stack.func_196082_o().func_74780_a(pair[0], Double.parseDouble(pair[1]));
		}
		if (words[0].equals("offhand"))
			player.field_71071_by.offHandInventory[0] = stack;
		else
			player.field_71071_by.mainInventory[player.field_71071_by.currentItem] = stack;
	}

	private void info(String side, PlayerEntity player) {
		out.printf("%s: %s at %.2f %.2f %.2f, looking %.1f %.1f, health %.1f of %.1f%n", side, player.getName(), player.func_226277_ct_(), player.func_226278_cu_(),
				player.func_226281_cx_(), player.field_70177_z, player.field_70125_A, player.getHealth(), player.func_110138_aP());
		StringBuilder attributes = new StringBuilder();
		for (ModifiableAttributeInstance attribute : player.getAttributes())
			attributes.append(' ').append(attribute.getAttribute().getName()).append('=').append(attribute.func_111125_b());
		out.println("  attributes:" + attributes);
		StringBuilder effects = new StringBuilder();
		for (EffectInstance effect : player.getActivePotionEffects())
			effects.append(' ').append(effect.getPotion().getName()).append(" (").append(effect.getDuration()).append(" ticks)");
		out.println("  effects:" + (effects.length() == 0 ? " none" : effects));
		out.println("  main hand: " + player.func_184614_ca() + ", off hand: " + player.func_184586_b(Hand.OFF_HAND) + ", cooldowns:" + player.func_184811_cZ());
		out.println("  open container: " + (player.field_71070_bA == player.field_71069_bz ? "none" : player.field_71070_bA.getType().getRegistryName()));
		if (player instanceof ServerPlayerEntity) {
			ServerPlayerEntity serverPlayer = (ServerPlayerEntity) player;
			serverPlayer.field_71133_b.func_191949_aK().getAllAdvancements().forEach(advancement -> out.println("  advancement " + advancement.getId()
					+ (serverPlayer.func_192039_O().func_192747_a(advancement).func_192105_a() ? " done" : " not done")));
		} else {
			out.println("  screen: " + (minecraft.field_71462_r == null ? "none" : minecraft.field_71462_r.getClass().getSimpleName()));
		}
		out.println("  capabilities: " + player.writeCapabilities());
	}
}
