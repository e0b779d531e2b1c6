// Stand-in for Minecraft 1.16.5's ContainerScreen: a screen for a container, centred on the window;
// it draws its background layer, its buttons, then its foreground layer relative to its corner.
// Escape or the inventory key (E) closes it through the player.
package net.minecraft.client.gui.screen.inventory;

import org.lwjgl.glfw.GLFW;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen {
	protected final T container;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i;
	protected int field_147009_r;

	public ContainerScreen(T container, PlayerInventory playerInventory, ITextComponent title) {
		super(title);
		this.container = container;
	}

	@Override
	protected void func_231160_c_() {
		field_147003_i = (field_230708_k_ - field_146999_f) / 2;
		field_147009_r = (field_230709_l_ - field_147000_g) / 2;
	}

	@Override
	public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
		func_230450_a_(matrixStack, partialTicks, mouseX, mouseY);
		super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
		matrixStack.translate(field_147003_i, field_147009_r);
		// The foreground is empty by default here; the game's default draws the container and
		// inventory titles.
		func_230451_b_(matrixStack, mouseX, mouseY);
		matrixStack.translate(-field_147003_i, -field_147009_r);
	}

	/** drawGuiContainerBackgroundLayer */
	protected abstract void func_230450_a_(MatrixStack matrixStack, float partialTicks, int x, int y);

	/** drawGuiContainerForegroundLayer */
	protected void func_230451_b_(MatrixStack matrixStack, int x, int y) {
	}

	/** renderHoveredTooltip: nothing is hovered here */
	protected void func_230459_a_(MatrixStack matrixStack, int x, int y) {
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_ESCAPE || keyCode == GLFW.GLFW_KEY_E) {
			field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return false;
	}
}
