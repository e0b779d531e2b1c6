/*
 * Moves an entity up to agidistlvl − 1 blocks along its line of sight, but only once the
 * agilitylvl in its player-variables capability is at least 100. landing turns each block
 * ray-trace result into the block position to stand on. executeProcedure builds the rays from the
 * capability values and applies the result. Entities other than server players are placed directly
 * in the world. Server players are instead sent a position update through their network
 * connection, which also carries their unchanged yaw and pitch.
 */
package com.brinoza.levlrs.procedures;

import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;

import java.util.Collections;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;

/**
 * Stateless holder for the landing helper and the procedure entry point; every input arrives
 * through the dependencies map.
 */
public class LightspeedProcedure {
	// The block in front of the face a ray hit, so the entity does not land inside it; a ray that
	// hit nothing keeps the block at its end.
	private static BlockPos landing(BlockRayTraceResult result) {
		// Offsetting by the hit face steps one block outward from that face: a ray that strikes
		// the west face of the block at (10, 64, 5) yields (9, 64, 5), while a hit on its top face
		// yields (10, 65, 5).
		return result.func_216346_c() == RayTraceResult.Type.BLOCK
				? result.func_216350_a().func_177972_a(result.func_216354_b())
				: result.func_216350_a();
	}

	/**
	 * Expects the moving entity under the key "entity"; no other key is read, and nothing is
	 * returned.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// dependencies.get gives null both for a missing key and for a stored null, so the
		// containsKey check below tells the two apart.
		if (dependencies.get("entity") == null) {
			// Only an absent key logs a warning; a key present with a null value returns silently,
			// and either way nothing moves.
			if (!dependencies.containsKey("entity"))
				LevlrsMod.LOGGER.warn("Failed to load dependency entity for procedure Lightspeed!");
			return;
		}
		// A value under "entity" that is not an Entity makes this cast throw ClassCastException.
		Entity entity = (Entity) dependencies.get("entity");
		// When the entity has no such capability, orElse supplies a fresh PlayerVariables each
		// time, so the gate and every ray length then use that object's defaults. The threshold is
		// inclusive, so an agilitylvl of exactly 100 passes. The ray length scales the unit-length
		// look vector, so agidistlvl 11 gives rays 10 blocks long, agidistlvl 1 gives a
		// zero-length ray, and values below 1 point the ray behind the entity. Because only block
		// coordinates are kept, the entity is placed at the block's minimum corner rather than its
		// centre.
		if ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new LevlrsModVariables.PlayerVariables())).agilitylvl >= 100) {
			{
				// Each target coordinate comes from its own ray trace, all three the same: from the
				// eyes along the look vector, agidistlvl - 1 long. A ray stops at the first block
				// outline or any fluid, and the entity lands on the block in front of the face it
				// hit, or on the block at the ray's end; only integer block coordinates are used.
				if (!(entity instanceof ServerPlayerEntity))
					entity.func_70634_a(landing(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
							entity.func_174824_e(1f)
									.func_72441_c(entity.func_70676_i(1F).field_72450_a
											* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
											entity.func_70676_i(1f).field_72448_b
													* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
															null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
															- 1),
											entity.func_70676_i(1f).field_72449_c
													* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
															null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
															- 1)),
							RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, entity)))
									.func_177958_n(),
							landing(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
									entity.func_174824_e(1f)
											.func_72441_c(entity.func_70676_i(1F).field_72450_a
													* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
															null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
													entity.func_70676_i(1F).field_72448_b
															* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
													entity.func_70676_i(1F).field_72449_c
															* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1)),
									RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, entity)))
											.func_177956_o(),
							landing(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
									entity.func_174824_e(1f)
											.func_72441_c(entity.func_70676_i(1F).field_72450_a
													* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
															null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
													entity.func_70676_i(1F).field_72448_b
															* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
													entity.func_70676_i(1F).field_72449_c
															* ((entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY,
																	null).orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1)),
									RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, entity)))
											.func_177952_p());
				// Server players get the same three traces here instead, together with their current
				// yaw and pitch and no relative flags. Moving them above as well would start these
				// traces from the new place and move them twice as far.
				if (entity instanceof ServerPlayerEntity) {
					((ServerPlayerEntity) entity).field_71135_a.func_175089_a(
							landing(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
									entity.func_174824_e(1f)
											.func_72441_c(entity.func_70676_i(1F).field_72450_a * ((entity
													.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
													- 1),
													entity.func_70676_i(1f).field_72448_b * ((entity
															.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
															- 1),
													entity.func_70676_i(1f).field_72449_c * ((entity
															.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
															- 1)),
									RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, entity)))
											.func_177958_n(),
							landing(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
									entity.func_174824_e(1f)
											.func_72441_c(entity.func_70676_i(1F).field_72450_a * ((entity
													.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
													entity.func_70676_i(1F).field_72448_b * ((entity
															.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1),
													entity.func_70676_i(1F).field_72449_c * ((entity
															.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl - 1)),
									RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, entity)))
											.func_177956_o(),
							landing(entity.field_70170_p.func_217299_a(new RayTraceContext(entity.func_174824_e(1f),
									entity.func_174824_e(1f)
											.func_72441_c(entity.func_70676_i(1F).field_72450_a * ((entity
													.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
													- 1),
													entity.func_70676_i(1F).field_72448_b * ((entity
															.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
															- 1),
													entity.func_70676_i(1F).field_72449_c * ((entity
															.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
															.orElse(new LevlrsModVariables.PlayerVariables())).agidistlvl
															- 1)),
									RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.ANY, entity)))
											.func_177952_p(),
							entity.field_70177_z, entity.field_70125_A, Collections.emptySet());
				}
			}
		}
	}
}
