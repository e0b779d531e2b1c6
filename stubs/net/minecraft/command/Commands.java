// Stand-in for Minecraft 1.16.5's Commands: runs a command line from a source. The mod's commands
// go through the brigadier dispatcher; the host's own "advancement revoke <target> only
// <advancement> <criterion>" is read here, "@p" being the player nearest the source.
package net.minecraft.command;

import java.util.Comparator;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.advancements.Advancement;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Vector3d;

public class Commands {
	private final MinecraftServer server;
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

	public Commands(MinecraftServer server) {
		this.server = server;
	}

	/** getDispatcher */
	public CommandDispatcher<CommandSource> func_197054_a() {
		return dispatcher;
	}

	/** handleCommand */
	public int func_197059_a(CommandSource source, String command) {
		String line = command.startsWith("/") ? command.substring(1) : command;
		try {
			// Minecraft parses advancement commands through its registered brigadier command; this
			// stub reads only the revoke-only form, by splitting on spaces.
			if (line.startsWith("advancement "))
				return revokeAdvancement(source, line.trim().split(" +"));
			return dispatcher.execute(line, source);
		} catch (CommandSyntaxException e) {
			if (!source.isFeedbackDisabled())
				server.log(e.getMessage());
			return 0;
		}
	}

	private int revokeAdvancement(CommandSource source, String[] words) throws CommandSyntaxException {
		if (words.length != 6 || !words[1].equals("revoke") || !words[3].equals("only"))
			throw new CommandSyntaxException("Usage: advancement revoke <target> only <advancement> <criterion>");
		Vector3d pos = source.getPos();
		ServerPlayerEntity target = server.getPlayers().stream().filter(player -> words[2].equals("@p") || words[2].equals(player.getName()))
				.min(Comparator.comparingDouble(player -> Math.pow(player.func_226277_ct_() - pos.field_72450_a, 2)
						+ Math.pow(player.func_226278_cu_() - pos.field_72448_b, 2) + Math.pow(player.func_226281_cx_() - pos.field_72449_c, 2)))
				.orElseThrow(() -> new CommandSyntaxException("No player was found"));
		Advancement advancement = server.func_191949_aK().func_192778_a(new ResourceLocation(words[4]));
		if (advancement == null)
			throw new CommandSyntaxException("Unknown advancement: " + words[4]);
		if (!target.func_192039_O().func_192744_b(advancement, words[5]))
			throw new CommandSyntaxException("Couldn't revoke criterion '" + words[5] + "' of advancement " + words[4] + " from " + target.getName());
		if (!source.isFeedbackDisabled())
			server.log("Revoked criterion '" + words[5] + "' of advancement " + words[4] + " from " + target.getName());
		return 1;
	}
}
