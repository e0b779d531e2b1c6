/*
 * Adds a /clearlevlr command that takes no arguments. The constructor subscribes the element to
 * the Forge bus so that registerCommands runs when commands are registered. Running the command
 * hands the source's entity to ClearlevlrCommandExecutedProcedure under the key "entity".
 */
package com.brinoza.levlrs.command;

import com.brinoza.levlrs.LevlrsModElements;
import com.brinoza.levlrs.procedures.ClearlevlrCommandExecutedProcedure;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.command.CommandSource;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The /clearlevlr command: resets the entity that runs it.
 */
public class ClearlevlrCommand extends LevlrsModElements.ModElement {
	public ClearlevlrCommand(LevlrsModElements instance) {
		super(instance);
		MinecraftForge.EVENT_BUS.register(this);
	}

	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(LiteralArgumentBuilder.<CommandSource>literal("clearlevlr").executes(this::execute));
	}

	private int execute(CommandContext<CommandSource> ctx) {
		Map<String, Object> $_dependencies = new HashMap<>();
		$_dependencies.put("entity", ctx.getSource().func_197022_f());
		ClearlevlrCommandExecutedProcedure.executeProcedure($_dependencies);
		// Returns 0 as the command result whatever the procedure did.
		return 0;
	}
}
