/*
 * Shows the "Random" option page: a title, a "Trait Bonus:" heading and a line describing a
 * better-trait chance. The constructor copies the world, x, y, z and player from the container,
 * and the three button handlers read those copies when clicked. Buttons ">", "<" and "Begin" send
 * indexes 0, 1 and 2 to the server, and each also calls RandomGui.handleButtonAction with the same
 * arguments locally. The background pass sets render state but draws no image.
 */
package com.brinoza.levlrs.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.brinoza.levlrs.LevlrsMod;

import java.util.HashMap;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class RandomGuiWindow extends ContainerScreen<RandomGui.GuiContainerMod> {
	private World world;
	/**
	 * Set only in the constructor; the handlers read them when a button is clicked.
	 */
	private int x, y, z;
	private PlayerEntity entity;

	public RandomGuiWindow(RandomGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigned after super(...), so 176 and 166 replace any values the parent constructor set.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	/**
	 * Holds the same map object as RandomGui.guistate.
	 */
	private static final HashMap guistate = RandomGui.guistate;

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Drawing order sets the layering: func_230446_a_ first, then super, then func_230459_a_
		// on top.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Blending is enabled and disabled with nothing drawn in between, so this pass leaves no
		// visible output.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Escape returns true here and never reaches super.
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// All text is placed relative to field_147003_i and field_147009_r, like the buttons.
		this.field_230712_o_.func_238421_b_(ms, ("Random"), 73, 15, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("Trait Bonus:"), 12, 37, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("Chance to get a better Trait."), 12, 59, -13421569);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Reverses the true passed during setup.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The arrows flank the text at height 70, ">" 187 right of the origin and "<" 44 left of
		// it, with "Begin" at 72, 132. Each click sends its index (0, 1 or 2) to the server, then
		// runs the same handler on the client.
		this.func_230480_a_(new Button(this.field_147003_i + 187, this.field_147009_r + 70, 30, 20, new StringTextComponent(">"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new RandomGui.ButtonPressedMessage(0, x, y, z));
			RandomGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i - 44, this.field_147009_r + 70, 30, 20, new StringTextComponent("<"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new RandomGui.ButtonPressedMessage(1, x, y, z));
			RandomGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 132, 30, 20, new StringTextComponent("Begin"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new RandomGui.ButtonPressedMessage(2, x, y, z));
			RandomGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
