// Stand-in for Mojang's blaze3d MatrixStack: here only the 2D offset that drawing adds.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
	public double offsetX;
	public double offsetY;

	/**
	 * This only adds to a 2D offset; Mojang's translate takes x, y and z and changes the top
	 * matrix.
	 */
	public void translate(double x, double y) {
		offsetX += x;
		offsetY += y;
	}
}
