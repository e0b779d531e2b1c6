/*
 * Client-only screen presenting the "Intelligent" trait over an IntelligentGui.GuiContainerMod: a
 * title, a bonus line and the buttons ">", "<" and "Begin". Fields copied from the container in
 * the constructor feed each button callback, which sends an IntelligentGui.ButtonPressedMessage to
 * the server and then calls IntelligentGui.handleButtonAction locally with the same index 0, 1 or
 * 2. func_231158_b_ adds the buttons and switches a flag on field_195559_v on; func_231164_f_
 * switches it off.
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
public class IntelligentGuiWindow extends ContainerScreen<IntelligentGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Same map object as IntelligentGui.guistate, shared by all instances because the field is
	 * static.
	 */
	private static final HashMap guistate = IntelligentGui.guistate;
	public IntelligentGuiWindow(IntelligentGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// Only the constructor assigns these fields, so the coordinates in every message are those
		// the container held at creation.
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
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending ends disabled, with nothing drawn in
		// between.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}
	
	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Escape closes the screen
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			// Escape closes the screen through the player and returns true to stop further
			// handling.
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
		// The title starts at x 60, y 14, left of and above the 70, 15 the Durable and Healthy
		// screens use; the other two lines start at x 12, 22 pixels apart.
		this.field_230712_o_.func_238421_b_(ms, "Intelligent", 60, 14, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "Trait Bonus:", 12, 37, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "x2 INT(Intelligence) Stats", 12, 59, -13421569);
	}
	
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Each call creates three new Button objects and sets the flag true again; func_231164_f_
		// is where it goes false.
		minecraft.field_195559_v.func_197967_a(true);
		
		this.func_230480_a_(new Button(this.field_147003_i + 187, this.field_147009_r + 70, 30, 20, new StringTextComponent(">"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new IntelligentGui.ButtonPressedMessage(0, x, y, z));
			IntelligentGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i -44, this.field_147009_r + 70, 30, 20, new StringTextComponent("<"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new IntelligentGui.ButtonPressedMessage(1, x, y, z));
			IntelligentGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 132, 30, 20, new StringTextComponent("Begin"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new IntelligentGui.ButtonPressedMessage(2, x, y, z));
			IntelligentGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
