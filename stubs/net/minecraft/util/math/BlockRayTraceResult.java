// Stand-in for Minecraft 1.16.5's BlockRayTraceResult: the block a ray hit, or for a miss the block at the ray's end.
package net.minecraft.util.math;

public class BlockRayTraceResult {
	private final BlockPos pos;

	public BlockRayTraceResult(BlockPos pos) {
		this.pos = pos;
	}

	/** getPos */
	public BlockPos func_216350_a() {
		return pos;
	}
}
