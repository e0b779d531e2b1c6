/*
 * Client confirmation screen on a fixed 176 by 166 panel, with three warning lines and a Yes and a
 * No button. The constructor copies the world, the block position and the player from the
 * container, and the button handlers send them with each press. A press is sent to the server as a
 * WarningclearGui.ButtonPressedMessage and also handled at once on the client through
 * WarningclearGui.handleButtonAction. Setup turns a keyboard listener flag on and closing turns it
 * off again.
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
public class WarningclearGuiWindow extends ContainerScreen<WarningclearGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Static alias of WarningclearGui.guistate; every instance shares that one map.
	 */
	private static final HashMap guistate = WarningclearGui.guistate;
	public WarningclearGuiWindow(WarningclearGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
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
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		if (keyCode == GLFW.GLFW_KEY_ESCAPE) {
			// Escape closes the screen through the player and returns true, so the base key
			// handler never gets it.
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
		field_230712_o_.func_238421_b_(ms, "This will reset everything,", 6, 7, -3394561);
		field_230712_o_.func_238421_b_(ms, "as though you just joined", 6, 16, -3394561);
		field_230712_o_.func_238421_b_(ms, "Are you sure?", 6, 34, -3407719);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Undoes the flag that setup set to true.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Yes at offset 10 and No at offset 133 share row 61, and both fit inside the 176-wide
		// panel; Yes sends id 0 and No sends id 1.
		minecraft.field_195559_v.func_197967_a(true);
		this.func_230480_a_(new Button(this.field_147003_i + 10, this.field_147009_r + 61, 30, 20,
				new StringTextComponent("Yes"), e -> {
					// The server message goes out before the local handleButtonAction call, which
					// runs the same id on the client.
					LevlrsMod.PACKET_HANDLER.sendToServer(new WarningclearGui.ButtonPressedMessage(0, x, y, z));
					WarningclearGui.handleButtonAction(entity, 0, x, y, z);
				}));
		this.func_230480_a_(new Button(this.field_147003_i + 133, this.field_147009_r + 61, 30, 20,
				new StringTextComponent("No"), e -> {
					LevlrsMod.PACKET_HANDLER.sendToServer(new WarningclearGui.ButtonPressedMessage(1, x, y, z));
					WarningclearGui.handleButtonAction(entity, 1, x, y, z);
				}));
	}
}
