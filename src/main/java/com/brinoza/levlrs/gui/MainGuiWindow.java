/*
 * Draws a client-side stats panel for the container's player and lets them raise stats with "+"
 * buttons. The constructor copies the world, x, y, z and player from the container once, and every
 * other method reads those copies. The background pass draws the stats image, then a small marker
 * beside each stat row whose matching procedure returns true for the player. The foreground pass
 * reads each value from the player's capability and draws it beside its label. Setting the screen
 * up adds eight buttons, and each one sends its row index to the server and also runs the same
 * action on the client.
 */
package com.brinoza.levlrs.gui;

import com.google.common.collect.ImmutableMap;
import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import com.brinoza.levlrs.LevlrsMod;
import com.brinoza.levlrs.LevlrsModVariables;
import com.brinoza.levlrs.procedures.AgidotProcedure;
import com.brinoza.levlrs.procedures.CondotProcedure;
import com.brinoza.levlrs.procedures.DefdotProcedure;
import com.brinoza.levlrs.procedures.DexdotProcedure;
import com.brinoza.levlrs.procedures.ImmdotProcedure;
import com.brinoza.levlrs.procedures.IntdotProcedure;
import com.brinoza.levlrs.procedures.LucdotProcedure;
import com.brinoza.levlrs.procedures.StrdotProcedure;

import java.util.HashMap;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class MainGuiWindow extends ContainerScreen<MainGui.GuiContainerMod> {
	private World world;
	/**
	 * Assigned only in the constructor; the button handlers read x, y, z and entity when clicked,
	 * not when the buttons are built.
	 */
	private int x, y, z;
	private PlayerEntity entity;

	public MainGuiWindow(MainGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Assigned after super(...) returns, so 179 and 211 replace whatever the parent
		// constructor stored in these fields.
		this.field_146999_f = 179;
		this.field_147000_g = 211;
	}

	/**
	 * Holds the same map object as MainGui.guistate, so entries put through either name are seen
	 * through both.
	 */
	private static final HashMap guistate = MainGui.guistate;

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		// Order matters: whatever super draws lands on top of func_230446_a_'s output and under
		// func_230459_a_'s.
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		// Colour is reset to opaque white and blending enabled before any image is drawn; blending
		// is switched off again at the end of the method, after the last marker.
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modguistats.png"));
		// The stats image starts 11 left of field_147003_i and 23 above field_147009_r, and every
		// other position on this screen is an offset from those same two fields.
		this.func_238463_a_(ms, this.field_147003_i - 11, this.field_147009_r - 23, 0, 0, 200, 243, 200, 243);
		// Each of the eight checks runs on every background pass, with a one-entry map keyed
		// "entity"; Guava's ImmutableMap.of rejects null values, so entity must be non-null here.
		// Each passing check binds the marker image itself and draws a 4 by 4 marker at x + 1, 2
		// pixels below its stat's text row: IMM sits at 180 against its label at 178, and the rows
		// step 15 apart down to CON at 75 against 73.
		if (ImmdotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 180, 0, 0, 4, 4, 4, 4);
		}
		if (IntdotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 165, 0, 0, 4, 4, 4, 4);
		}
		if (DefdotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 150, 0, 0, 4, 4, 4, 4);
		}
		if (LucdotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 135, 0, 0, 4, 4, 4, 4);
		}
		if (DexdotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 120, 0, 0, 4, 4, 4, 4);
		}
		if (AgidotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 105, 0, 0, 4, 4, 4, 4);
		}
		if (StrdotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 90, 0, 0, 4, 4, 4, 4);
		}
		if (CondotProcedure.executeProcedure(ImmutableMap.of("entity", entity))) {
			Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("levlrs:textures/modgui2times.png"));
			this.func_238463_a_(ms, this.field_147003_i + 1, this.field_147009_r + 75, 0, 0, 4, 4, 4, 4);
		}
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int keyCode, int scanCode, int modifiers) {
		// Escape is handled here and returns true, so it never reaches super; all other keys fall
		// through to super.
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
		// Each value does its own capability lookup; when the capability is absent, orElse falls
		// back to a new default PlayerVariables, so the panel shows that object's values instead
		// of failing. The (int) cast drops any fractional part, so 3.7 shows as 3.
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).healthlvl + ""), 27, 73, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("CON:"), 7, 73, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).abilityp + ""), 82, 53, -13421569);
		// The value is drawn at x 82, past the end of this longer label, instead of at x 27 like
		// the stat rows.
		this.field_230712_o_.func_238421_b_(ms, ("Ability Points:"), 7, 53, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("EXP:"), 7, 38, -10066177);
		// Together with the next call this reads as "exp/expn": exp plus a slash at x 27 in the
		// EXP colour, and expn at x 87 in the stat colour. With exp 40 and expn 100 it shows "40/"
		// then "100".
		this.field_230712_o_.func_238421_b_(ms,
				("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).exp + "/"), 27, 38, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).expn + ""), 87, 38, -13421569);
		// Stat rows step 15 pixels, from CON at 73 to IMM at 178. The "+" buttons and markers use
		// the same rows, so a stat added here needs a matching button and marker offset.
		this.field_230712_o_.func_238421_b_(ms, ("STR:"), 7, 88, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).strengthlvl + ""), 27, 88, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("AGI:"), 7, 103, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).agilitylvl + ""), 27, 103, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("DEX:"), 7, 118, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).dexterity + ""), 27, 118, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("LUC:"), 7, 133, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).lucklvl + ""), 27, 133, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("DEF:"), 7, 148, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).defenselvl + ""), 27, 148, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("INT:"), 7, 163, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).Intlvl + ""), 27, 163, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("IMM:"), 7, 178, -13421569);
		this.field_230712_o_.func_238421_b_(ms, ("" + (int) (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).immunitylvl + ""), 27, 178, -13421569);
		// The name row sits at y -1, just above field_147009_r. Name, age and trait are not cast;
		// string concatenation turns them into text, and a null shows as "null".
		this.field_230712_o_.func_238421_b_(ms, ("Name:"), 7, -1, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("" + (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).name + ""), 37, -1, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("Age:"), 7, 8, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("" + (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).age + ""), 27, 8, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("Trait:"), 7, 18, -10066177);
		this.field_230712_o_.func_238421_b_(ms, ("" + (entity.getCapability(LevlrsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new LevlrsModVariables.PlayerVariables())).trait + ""), 37, 18, -10066177);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		// Passes false where setup passes true, so the setting switched on when the screen is set
		// up is switched off when it closes.
		Minecraft.func_71410_x().field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// Paired with the false passed on close.
		minecraft.field_195559_v.func_197967_a(true);
		// The eight 10 by 8 buttons sit at x + 147 on the same rows as the labels, so index 0 is
		// the CON row (73) and index 7 the IMM row (178). Each handler sends a
		// ButtonPressedMessage with its index and the container coordinates to the server, then
		// calls MainGui.handleButtonAction with the same arguments on the client.
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 73, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(0, x, y, z));
			MainGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 88, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(1, x, y, z));
			MainGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 103, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(2, x, y, z));
			MainGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 118, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(3, x, y, z));
			MainGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 133, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(4, x, y, z));
			MainGui.handleButtonAction(entity, 4, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 148, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(5, x, y, z));
			MainGui.handleButtonAction(entity, 5, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 163, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(6, x, y, z));
			MainGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 147, this.field_147009_r + 178, 10, 8, new StringTextComponent("+"), e -> {
			LevlrsMod.PACKET_HANDLER.sendToServer(new MainGui.ButtonPressedMessage(7, x, y, z));
			MainGui.handleButtonAction(entity, 7, x, y, z);
		}));
	}
}
