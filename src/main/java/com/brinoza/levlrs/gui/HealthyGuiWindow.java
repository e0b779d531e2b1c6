/*
 * Client-only screen for the "Healthy" trait, laid out over a HealthyGui.GuiContainerMod with a
 * title, a bonus line and three buttons. Data flows one way: the constructor takes world,
 * coordinates and player from the container, and each button turns a click into a
 * HealthyGui.ButtonPressedMessage for the server plus a direct HealthyGui.handleButtonAction call.
 * The flag on field_195559_v is turned on each time func_231158_b_ runs and off in func_231164_f_,
 * so the two calls form a pair.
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
public class HealthyGuiWindow extends ContainerScreen<HealthyGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Static, so every HealthyGuiWindow shares this one reference, which is the same map object as
	 * HealthyGui.guistate.
	 */
	private static final HashMap guistate = HealthyGui.guistate;
	public HealthyGuiWindow(HealthyGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}
	
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters here: func_230446_a_ runs first, then the superclass, then func_230459_a_
		// with the mouse coordinates.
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
		// Escape closes the screen
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			// The screen closes through the player and the key is consumed.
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
		this.field_230712_o_.func_238421_b_(ms, "Healthy", 70, 15, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "Trait Bonus:", 12, 37, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "x2 IMM(Immunity) Stats", 12, 59, -13421569);
	}
	
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Runs after the superclass call and undoes the true value set in func_231158_b_.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		
		// The lambda reads the x, y, z and entity fields at click time; the packet goes out before
		// the local handler runs with index 0.
		this.func_230480_a_(new Button(this.field_147003_i + 187, this.field_147009_r + 70, 30, 20, new StringTextComponent(">"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new HealthyGui.ButtonPressedMessage(0, x, y, z));
			HealthyGui.handleButtonAction(entity, 0, x, y, z);
		}));
		// At field_147003_i minus 44 this button lies to its left: with field_147003_i at 100 it
		// covers x 56 to 86.
		this.func_230480_a_(new Button(this.field_147003_i -44, this.field_147009_r + 70, 30, 20, new StringTextComponent("<"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new HealthyGui.ButtonPressedMessage(1, x, y, z));
			HealthyGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 132, 30, 20, new StringTextComponent("Begin"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new HealthyGui.ButtonPressedMessage(2, x, y, z));
			HealthyGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
