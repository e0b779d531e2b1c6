// Stand-in for Mojang's brigadier: the registered literal commands, run by their first word.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new LinkedHashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.getLiteral(), command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		// Only the first word is matched here, unlike brigadier, which parses the whole input
		// through argument nodes.
		String word = input.trim().split(" ")[0];
		LiteralArgumentBuilder<S> command = literals.get(word);
		if (command == null || command.getCommand() == null)
			throw new CommandSyntaxException("Unknown command: " + word);
		return command.getCommand().run(new CommandContext<>(source, input));
	}
}
