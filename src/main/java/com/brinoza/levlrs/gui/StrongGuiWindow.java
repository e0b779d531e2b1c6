/*
 * Client screen for a fixed 176 by 166 panel that shows three text lines and three buttons. The
 * constructor copies the world, the block position and the player out of the container, and the
 * buttons later send that position along with their id. Each press goes to the server as a
 * ButtonPressedMessage and also runs straight away on the client through
 * StrongGui.handleButtonAction. Setup switches a keyboard listener flag on and closing switches it
 * back off, so the two calls pair up over the screen's life.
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
public class StrongGuiWindow extends ContainerScreen<StrongGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Static alias of StrongGui.guistate, so every instance of this screen shares that one map
	 * with StrongGui.
	 */
	private static final HashMap guistate = StrongGui.guistate;
	public StrongGuiWindow(StrongGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel size; the button offsets in setup are measured from the panel's top-left corner.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// The background call comes first and the mouse-position pass comes last, so each later
		// layer draws over the earlier ones.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			// Escape closes the screen through the player and returns true, so the base key
			// handler never sees that key.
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
		field_230712_o_.func_238421_b_(ms, "Strong", 72, 15, -10066177);
		field_230712_o_.func_238421_b_(ms, "Trait Bonus:", 12, 37, -10066177);
		field_230712_o_.func_238421_b_(ms, "x2 STR(Strength) Stats", 12, 59, -13421569);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		// The '>' button at offset 187 lies past the right edge of the 176-wide panel, and '<' at
		// -44 sits to its left. 'Begin' at row 132 ends at 152, inside the 166-high panel.
		this.func_230480_a_(new Button(this.field_147003_i + 187, this.field_147009_r + 70, 30, 20,
				new StringTextComponent(">"), e -> {
					// The ids are 0 for '>', 1 for '<' and 2 for 'Begin'; the message goes to the
					// server first, then the client runs the same id itself.
					LevlrsMod.PACKET_HANDLER.sendToServer(new StrongGui.ButtonPressedMessage(0, x, y, z));
					StrongGui.handleButtonAction(entity, 0, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i - 44, this.field_147009_r + 70, 30, 20,
				new StringTextComponent("<"), e -> {
					LevlrsMod.PACKET_HANDLER.sendToServer(new StrongGui.ButtonPressedMessage(1, x, y, z));
					StrongGui.handleButtonAction(entity, 1, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 132, 30, 20,
				new StringTextComponent("Begin"), e -> {
					LevlrsMod.PACKET_HANDLER.sendToServer(new StrongGui.ButtonPressedMessage(2, x, y, z));
					StrongGui.handleButtonAction(entity, 2, x, y, z);
				}));
	}
}
