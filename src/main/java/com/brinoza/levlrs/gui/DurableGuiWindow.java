/*
 * Shows a client-only screen for the "Durable" trait: a title, a bonus line and three buttons over
 * a DurableGui.GuiContainerMod. The constructor copies the container's world, block coordinates
 * and player into fields that the button callbacks read on each click. Each click sends a
 * DurableGui.ButtonPressedMessage through LevlrsMod.PACKET_HANDLER and then calls
 * DurableGui.handleButtonAction on this side with the same index and coordinates. func_231158_b_
 * sets a flag on field_195559_v to true, and func_231164_f_ sets it back to false.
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
public class DurableGuiWindow extends ContainerScreen<DurableGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object held in DurableGui.guistate, so both names see the same
	 * entries.
	 */
	private static final HashMap guistate = DurableGui.guistate;
	/**
	 * Only this constructor assigns the coordinates and entity, so every click reports the values
	 * the container had when this screen was built.
	 */
	public DurableGuiWindow(DurableGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}
	
	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Ends with the colour at opaque white and blending disabled; nothing is drawn between the
		// enable and disable calls.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}
	
	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Escape closes the screen
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			// Closing through the player here returns true, so the superclass never handles
			// Escape itself.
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
		this.field_230712_o_.func_238421_b_(ms, "Durable", 70, 15, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "Trait Bonus:", 12, 37, -10066177);
		this.field_230712_o_.func_238421_b_(ms, "x2 DEF(Defense) Stats", 12, 59, -13421569);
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
		
		// Buttons are added after the superclass call, so their positions use the field_147003_i
		// and field_147009_r values it leaves. Index 0 here, 1 for "<" and 2 for "Begin" identify
		// the button both in the message and in the local call. With field_147003_i at 100, this
		// 30-wide button spans x 287 to 317.
		this.func_230480_a_(new Button(this.field_147003_i + 187, this.field_147009_r + 70, 30, 20, new StringTextComponent(">"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new DurableGui.ButtonPressedMessage(0, x, y, z));
			DurableGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i -44, this.field_147009_r + 70, 30, 20, new StringTextComponent("<"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new DurableGui.ButtonPressedMessage(1, x, y, z));
			DurableGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 72, this.field_147009_r + 132, 30, 20, new StringTextComponent("Begin"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new DurableGui.ButtonPressedMessage(2, x, y, z));
			DurableGui.handleButtonAction(entity, 2, x, y, z);
		}));
	}
}
