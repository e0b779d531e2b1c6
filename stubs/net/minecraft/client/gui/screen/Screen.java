// Stand-in for Minecraft 1.16.5's Screen (with AbstractGui's blit): init, buttons, drawing, keys, tick and close.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
	public Minecraft field_230706_i_;
	protected FontRenderer field_230712_o_;
	public int field_230708_k_;
	public int field_230709_l_;
	private final ITextComponent title;
	private final List<Button> buttons = new ArrayList<>();

	protected Screen(ITextComponent title) {
		this.title = title;
	}

	public ITextComponent getTitle() {
		return title;
	}

	public List<Button> getButtons() {
		return buttons;
	}

	/** init(Minecraft, width, height) */
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		this.field_230706_i_ = minecraft;
		this.field_230712_o_ = minecraft.field_71466_p;
		this.field_230708_k_ = width;
		this.field_230709_l_ = height;
		buttons.clear();
		func_231160_c_();
	}

	/** init */
	protected void func_231160_c_() {
	}

	/** addButton */
	protected <T extends Button> T func_230480_a_(T button) {
		buttons.add(button);
		return button;
	}

	/** render: the buttons */
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		for (Button button : buttons)
			button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
	}

	/** renderBackground */
	public void func_230446_a_(MatrixStack matrixStack) {
		field_230706_i_.out.println("  background");
	}

	/** keyPressed */
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Always false in this stub, unlike Minecraft, whose Screen closes on Escape and moves
		// focus on Tab.
		return false;
	}

	/** tick */
	public void func_231023_e_() {
	}

	/** onClose */
	public void func_231164_f_() {
	}

	/** blit */
	public static void func_238463_a_(MatrixStack matrixStack, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		// Prints instead of drawing, and ignores u, v and the texture size.
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.out.printf("  blit %s at %d,%d size %dx%d%n", minecraft.func_110434_K().getBound(), Math.round(x + matrixStack.offsetX),
				Math.round(y + matrixStack.offsetY), width, height);
	}
}
