// Stand-in for Minecraft 1.16.5's Button: drawing prints it; pressing runs its action.
package net.minecraft.client.gui.widget.button;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.util.text.ITextComponent;

public class Button {
	public interface IPressable {
		void onPress(Button button);
	}

	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final ITextComponent message;
	private final IPressable onPress;

	public Button(int x, int y, int width, int height, ITextComponent title, IPressable pressedAction) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = title;
		this.onPress = pressedAction;
	}

	/** onPress */
	public void func_230930_b_() {
		onPress.onPress(this);
	}

	/** render */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		// Prints the label, position and size instead of drawing, with no hover state from the
		// mouse.
		Minecraft.func_71410_x().out.printf("  button \"%s\" at %d,%d size %dx%d%n", message.getString(), x, y, width, height);
	}
}
