// Stand-in for Minecraft 1.16.5's BlockRayTraceResult: the block a ray hit and the face it came in by,
// or for a miss the block at the ray's end.
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class BlockRayTraceResult extends RayTraceResult {
	private final boolean miss;
	private final Direction face;
	private final BlockPos pos;

	public BlockRayTraceResult(boolean miss, Direction face, BlockPos pos) {
		this.miss = miss;
		this.face = face;
		this.pos = pos;
	}

	@Override
	public RayTraceResult.Type func_216346_c() {
		return miss ? RayTraceResult.Type.MISS : RayTraceResult.Type.BLOCK;
	}

	/** getFace */
	public Direction func_216354_b() {
		return face;
	}

	/** getPos */
	public BlockPos func_216350_a() {
		return pos;
	}
}
