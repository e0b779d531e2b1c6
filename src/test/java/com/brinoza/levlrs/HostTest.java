/*
 * Base class for the game tests. start builds a Main over a temporary run directory with its
 * console output routed into a buffer, and run feeds console lines and returns what they printed.
 * The other helpers reach the server player, the client player and their PlayerVariables, and read
 * attribute bases and the born advancement. start must come before any other helper. Calling it
 * again begins a new Main over the same directory, which is how tests check what was saved.
 */
package com.brinoza.levlrs;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.io.TempDir;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Drives the stand-in game through its console, as the README's start command does.
 */
public abstract class HostTest {
	/**
	 * JUnit gives each test its own directory, so saved data never carries from one test to
	 * another.
	 */
	@TempDir
	protected Path runDir;
	/**
	 * One buffer serves the whole test; run clears it first, so each call returns only its own
	 * output.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Main main;

	protected void start() {
		// The stream flushes automatically, so printed text is in the buffer as soon as each line
		// is written.
		main = new Main(runDir, new PrintStream(output, true));
	}

	/** Runs the lines and gives what they printed. */
	protected String run(String... lines) {
		output.reset();
		for (String line : lines)
			main.execute(line);
		return output.toString();
	}

	protected Minecraft mc() {
		return main.getMinecraft();
	}

	protected ServerPlayerEntity serverPlayer() {
		return mc().getIntegratedServer().getPlayer();
	}

	protected PlayerEntity clientPlayer() {
		return mc().field_71439_g;
	}

	/** Whether the server player has the advancement levlrs:born. */
	protected boolean born() {
		Advancement born = mc().getIntegratedServer().func_191949_aK().func_192778_a(new ResourceLocation("levlrs:born"));
		return serverPlayer().func_192039_O().func_192747_a(born).func_192105_a();
	}

	protected static LevlrsModVariables.PlayerVariables vars(Entity entity) {
		// Throws IllegalStateException when the entity has no variables, so a test fails at once
		// instead of silently reading defaults the way the procedures do.
		return entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElseThrow(IllegalStateException::new);
	}

	protected static Map<String, Object> deps(Entity entity) {
		// Returns an immutable one-key map of the shape the procedures read their dependencies
		// from.
		return Collections.singletonMap("entity", entity);
	}

	protected static double base(PlayerEntity player, Attribute attribute) {
		return player.func_110148_a(attribute).func_111125_b();
	}

	/** Gives every field of the variables a value unlike its default and unlike the other fields'. */
	protected static void fillEveryField(LevlrsModVariables.PlayerVariables variables) throws IllegalAccessException {
		// Fields are filled in getFields order. Doubles get 1001.25, 1002.25 and so on, every
		// boolean becomes true, and every other field gets "value" followed by the next count. The
		// count is shared between doubles and strings, so no two values repeat a number.
		int n = 1;
		for (Field field : LevlrsModVariables.PlayerVariables.class.getFields()) {
			if (field.getType() == double.class)
				field.setDouble(variables, 1000 + n++ + 0.25);
			else if (field.getType() == boolean.class)
				field.setBoolean(variables, true);
			else
				field.set(variables, "value" + n++);
		}
	}

	protected static String describe(LevlrsModVariables.PlayerVariables variables) throws IllegalAccessException {
		StringBuilder text = new StringBuilder();
		// Writes name=value for each public field, each followed by a space, so two variable sets
		// compare equal as text only when every field matches.
		for (Field field : LevlrsModVariables.PlayerVariables.class.getFields())
			text.append(field.getName()).append('=').append(field.get(variables)).append(' ');
		return text.toString();
	}
}
