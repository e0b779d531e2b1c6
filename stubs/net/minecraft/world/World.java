// Stand-in for Minecraft 1.16.5's World: a flat world, solid below y 64 and wherever a block was
// placed, that rays are traced through. The client and the server each have one.
package net.minecraft.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.vector.Vector3d;

public class World implements IWorld {
	public final boolean field_72995_K;
	private final MinecraftServer server;
	private final Set<BlockPos> placed = new HashSet<>();

	public World(boolean isRemote, MinecraftServer server) {
		this.field_72995_K = isRemote;
		this.server = server;
	}

	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	/** getServer: null on the client */
	public MinecraftServer func_73046_m() {
		return server;
	}

	/**
	 * Keeps no block state, unlike Minecraft's setBlockState.
	 */
	public void setBlock(BlockPos pos) {
		placed.add(pos);
	}

	public boolean isSolid(int x, int y, int z) {
		return y < 64 || placed.contains(new BlockPos(x, y, z));
	}

	/**
	 * rayTraceBlocks: steps block by block from start to end; the first solid block is the hit, with the
	 * face the ray came in by; a miss gives the face of the last block boundary it crossed.
	 */
	public BlockRayTraceResult func_217299_a(RayTraceContext context) {
		Vector3d start = context.getStart();
		Vector3d end = context.getEnd();
		double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
		double[] delta = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
		int[] block = new int[3];
		int[] step = new int[3];
		double[] next = new double[3];
		double[] stride = new double[3];
		int last = Math.abs(delta[0]) >= Math.abs(delta[1]) && Math.abs(delta[0]) >= Math.abs(delta[2]) ? 0 : Math.abs(delta[1]) >= Math.abs(delta[2]) ? 1 : 2;
		for (int i = 0; i < 3; i++) {
			block[i] = (int) Math.floor(from[i]);
			step[i] = delta[i] > 0 ? 1 : delta[i] < 0 ? -1 : 0;
			stride[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : 1 / Math.abs(delta[i]);
			next[i] = step[i] == 0 ? Double.POSITIVE_INFINITY : (step[i] > 0 ? block[i] + 1 - from[i] : from[i] - block[i]) * stride[i];
		}
		while (true) {
			// Every solid block is a full cube here; Minecraft traces each block's shape.
			if (isSolid(block[0], block[1], block[2]))
				return new BlockRayTraceResult(false, against(last, step[last]), new BlockPos(block[0], block[1], block[2]));
			int axis = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
			if (next[axis] > 1)
				return new BlockRayTraceResult(true, against(last, step[last]), new BlockPos(end));
			block[axis] += step[axis];
			next[axis] += stride[axis];
			last = axis;
		}
	}

	/** The face that looks back against a ray stepping along axis (x, y, z) in the sign of step. */
	private static Direction against(int axis, int step) {
		Direction[] faces = step > 0 ? new Direction[]{Direction.WEST, Direction.DOWN, Direction.NORTH} : new Direction[]{Direction.EAST, Direction.UP, Direction.SOUTH};
		return faces[axis];
	}
}
