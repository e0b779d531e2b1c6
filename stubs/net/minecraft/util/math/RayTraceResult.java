// Stand-in for Minecraft 1.16.5's RayTraceResult: whether a ray hit something.
package net.minecraft.util.math;

public abstract class RayTraceResult {
	public enum Type {
		/**
		 * Lacks Minecraft's ENTITY type.
		 */
		MISS, BLOCK
	}

	/** getType */
	public abstract RayTraceResult.Type func_216346_c();
}
