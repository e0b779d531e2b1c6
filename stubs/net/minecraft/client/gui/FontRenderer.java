// Stand-in for Minecraft 1.16.5's FontRenderer: prints each string with its position and colour.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;

public class FontRenderer {
	/** drawString */
	public int func_238421_b_(MatrixStack matrixStack, String text, float x, float y, int color) {
		Minecraft.func_71410_x().out.printf("  text \"%s\" at %d,%d colour %08x%n", text, Math.round(x + matrixStack.offsetX), Math.round(y + matrixStack.offsetY), color);
		// The width is a flat 6 per character, not measured from each glyph as in the game.
		return Math.round(x) + 6 * text.length();
	}
}
