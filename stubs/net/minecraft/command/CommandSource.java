// Stand-in for Minecraft 1.16.5's CommandSource: who runs a command, where, and with what permission.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class CommandSource {
	private final Entity entity;
	private final Vector3d pos;
	private final World world;
	private final int permissionLevel;
	private final boolean feedbackDisabled;

	public CommandSource(Entity entity, Vector3d pos, World world, int permissionLevel) {
		this(entity, pos, world, permissionLevel, false);
	}

	private CommandSource(Entity entity, Vector3d pos, World world, int permissionLevel, boolean feedbackDisabled) {
		this.entity = entity;
		this.pos = pos;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.feedbackDisabled = feedbackDisabled;
	}

	/** withFeedbackDisabled */
	public CommandSource func_197031_a() {
		return new CommandSource(entity, pos, world, permissionLevel, true);
	}

	/** withPermissionLevel */
	public CommandSource func_197033_a(int level) {
		// Always builds a new source here, whereas Minecraft's returns the same source when the
		// level is unchanged.
		return new CommandSource(entity, pos, world, level, feedbackDisabled);
	}

	/** getEntity */
	public Entity func_197022_f() {
		return entity;
	}

	public Vector3d getPos() {
		return pos;
	}

	public boolean isFeedbackDisabled() {
		return feedbackDisabled;
	}
}
