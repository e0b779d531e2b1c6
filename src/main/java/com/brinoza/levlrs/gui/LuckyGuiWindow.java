/*
 * Client-only screen for the "Lucky" trait, drawn over a LuckyGui.GuiContainerMod with a title, a
 * bonus line and three buttons. The constructor captures the container's world, coordinates and
 * player; button callbacks reuse them to send a LuckyGui.ButtonPressedMessage through
 * LevlrsMod.PACKET_HANDLER before calling LuckyGui.handleButtonAction on the client. A flag on
 * field_195559_v is set true in func_231158_b_ and false in func_231164_f_.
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
public class LuckyGuiWindow extends ContainerScreen<LuckyGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * A static alias of LuckyGui.guistate: both names point at one map.
	 */
	private static final HashMap guistate = LuckyGui.guistate;
	public LuckyGuiWindow(LuckyGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.field_146999_f = 176;
		// With field_146999_f at 176, the ">" button at offset 187 starts 11 pixels past that
		// width.
		this.field_147000_g = 166;
	}
	
	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// func_230446_a_ runs before the superclass pass; func_230459_a_ runs last and gets the
		// mouse position.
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
			// The screen closes via the player and the event is consumed.
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		// Any key other than Escape is passed to the superclass with its scan code and modifiers
		// unchanged.
		return super.func_231046_a_(keyCode, scanCode, modifiers);
	}
	
	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}
	
	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		this.field_230712_o_.func_238421_b_(ms, "Lucky", 75, 14, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "Trait Bonus:", 12, 37, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "x2 LUC(Luck) Stats", 12, 59, -13421569);
	}
	
	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// The flag goes false only after the superclass call finishes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}
	
	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
		
		this.func_230480_a_(new Button(this.field_147003_i + 187, this.field_147009_r + 70, 30, 20, new StringTextComponent(">"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new LuckyGui.ButtonPressedMessage(0, x, y, z));
			LuckyGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i -44, this.field_147009_r + 70, 30, 20, new StringTextComponent("<"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new LuckyGui.ButtonPressedMessage(1, x, y, z));
			LuckyGui.handleButtonAction(entity, 1, x, y, z);
		}));
		// "Begin" uses index 2; at offset 72 with width 30 it spans 72 to 102 from field_147003_i,
		// and with field_147009_r at 40 its top sits at y 172.
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 132, 30, 20, new StringTextComponent("Begin"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new LuckyGui.ButtonPressedMessage(2, x, y, z));
			LuckyGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
